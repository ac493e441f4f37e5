package com.welvibex.neonflowerphotoframeshd;

/**
 * Runnable posted from an ExitAdTimerTask tick; each run either shows the loaded exit interstitial
 * or, on the tenth tick, abandons waiting.
 */
final class ExitAdCheckRunnable implements Runnable {
    final ExitAdTimerTask owner;

    ExitAdCheckRunnable(ExitAdTimerTask exitAdTimerTask) {
        this.owner = exitAdTimerTask;
    }

    /**
     * Each tick's check runs through the activity's handler, after the timer thread has already
     * counted the tick.
     */
    @Override
    public final void run() {
        // Show the ad once it has loaded, then stop the timer and close the dialog
        if (this.owner.activity.exitInterstitialAd.isLoaded()) {
            this.owner.activity.exitInterstitialAd.show();
            // Null check keeps a later tick from cancelling a timer already cleared.
            if (this.owner.activity.timer != null) {
                this.owner.activity.timer.cancel();
                this.owner.activity.timer = null;
                this.owner.activity.loadingDialog.dismiss();
            }
            // Returning here keeps the give-up branch from also running on the tick when the ad
            // shows.
            return;
        }

        // Give up waiting after ten ticks
        if (this.owner.activity.timerTicks >= 10) {
            this.owner.activity.timer.cancel();
            this.owner.activity.timer = null;
            this.owner.activity.loadingDialog.dismiss();
            // Reset so a later wait starts counting from zero.
            this.owner.activity.timerTicks = 0;
        }
    }
}
