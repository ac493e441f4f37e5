/*
 * Each run adds a tick to the activity's timerTicks, the same counter AdTimerTask uses, and posts
 * an ExitAdCheckRunnable through the handler.
 */
package com.welvibex.neonflowerphotoframeshd;

import java.util.TimerTask;

final class ExitAdTimerTask extends TimerTask {

    final MainActivity activity;

    ExitAdTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.timerTicks++;
        activity.handler.post(new ExitAdCheckRunnable(this));
    }
}
