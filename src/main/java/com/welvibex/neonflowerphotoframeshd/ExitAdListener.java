package com.welvibex.neonflowerphotoframeshd;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to the exit interstitial, so closing that ad leads into the exit dialog.
 */
final class ExitAdListener extends AdListener {

    final MainActivity activity;

    ExitAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        // Closing this ad loads the next exit ad before the exit dialog shows.
        activity.loadExitAd();
        activity.showExitDialog();
    }
}
