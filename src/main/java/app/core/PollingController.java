package app.core;

/**
 * Holds the target that PollingTimerTask polls on each tick of its Timer.
 */
public class PollingController {

    /** What is polled. */
    public interface Target {
        void poll();
    }

    Target target;

    PollingController(Target target) {
        this.target = target;
    }
}
