/*
 * Click handler that closes the exit dialog and then ends the activity with finish(). The dialog
 * is dismissed while the activity is still running.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.view.View;

final class DismissAndExitListener implements View.OnClickListener {

    final MainActivity activity;

    DismissAndExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        activity.exitDialog.dismiss();
        activity.finish();
    }
}
