package com.welvibex.neonflowerphotoframeshd;

/**
 * Runnable posted from a TickTimerTask tick; each run either shows a loaded interstitial or, on
 * the tenth tick, abandons waiting.
 */
final class AdShowTask implements Runnable {
    final TickTimerTask owner;

    AdShowTask(TickTimerTask tickTimerTask) {
        this.owner = tickTimerTask;
    }

    @Override
    public final void run() {
        // Show the ad once it has loaded, then stop the timer and close the dialog
        if (this.owner.activity.interstitialAd.isLoaded()) {
            this.owner.activity.interstitialAd.show();
            // Null check keeps a later tick from cancelling a timer already cleared.
            if (this.owner.activity.timer != null) {
                this.owner.activity.timer.cancel();
                this.owner.activity.timer = null;
                this.owner.activity.dialog.dismiss();
                return;
            }
            return;
        }

        // Give up waiting after ten ticks
        if (this.owner.activity.tickCount == 10) {
            this.owner.activity.timer.cancel();
            this.owner.activity.timer = null;
            this.owner.activity.dialog.dismiss();
            // Reset so a later wait starts counting from zero.
            this.owner.activity.tickCount = 0;
        }
    }
}
