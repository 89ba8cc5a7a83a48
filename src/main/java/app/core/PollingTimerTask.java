/*
 * Timer task that calls poll on the controller's target each time the timer fires it.
 */
package app.core;

import java.util.TimerTask;

final class PollingTimerTask extends TimerTask {

    private PollingController controller;

    PollingTimerTask(PollingController a) {
        super();
        this.controller = a;
    }

    @Override
    public final void run() {
        this.controller.target.poll();
    }
}
