/*
 * Opens the store page of this app when its button is clicked, through a market: VIEW intent
 * started from the activity.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateClickListener implements View.OnClickListener {

    final MainActivity activity;

    RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's store page.
     */
    @Override
    public final void onClick(View v) {
        // The package name is read at run time, so the link follows whatever application id is
        // installed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

}
