/*
 * Each timer run counts a tick on the activity and posts the ad check through the activity's
 * handler, so the check runs on the handler's thread.
 */
package com.welvibex.neonflowerphotoframeshd;

import java.util.TimerTask;

final class AdTimerTask extends TimerTask {

    final MainActivity activity;

    AdTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.timerTicks++;
        activity.handler.post(new AdCheckRunnable(this));
    }
}
