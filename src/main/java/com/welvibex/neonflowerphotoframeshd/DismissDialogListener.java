/*
 * Click handler that only closes the exit dialog and leaves the activity open, unlike the listener
 * that also finishes it.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
