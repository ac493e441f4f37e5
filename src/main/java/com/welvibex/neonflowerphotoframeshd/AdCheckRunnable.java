/*
 * Runs on the activity's handler after each timer tick. If the interstitial has loaded, it shows
 * it and stops the timer; after ten ticks with no ad, it stops the timer and builds the main
 * screen instead.
 */
package com.welvibex.neonflowerphotoframeshd;

final class AdCheckRunnable implements Runnable {

    final AdTimerTask timerTask;

    AdCheckRunnable(AdTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() {

        if (timerTask.activity.interstitialAd.isLoaded()) {
            timerTask.activity.interstitialAd.show();      // show ad if loaded

            if (timerTask.activity.timer != null) {
                timerTask.activity.timer.cancel();
                timerTask.activity.timer = null;
                timerTask.activity.loadingDialog.dismiss();

            }
        } else if (timerTask.activity.timerTicks >= 10) {


            timerTask.activity.timer.cancel();
            timerTask.activity.timer = null;
            timerTask.activity.loadingDialog.dismiss();
            timerTask.activity.setContentView(R.layout.mainactivity);
            timerTask.activity.initviews();
            // Reset so that a later timer counts its ten ticks from zero.
            timerTask.activity.timerTicks = 0;
        }
    }
}
