/*
 * Holds a message so that running the task later passes it to MessageDialogs.broadcastError.
 */
package app.core;

class DeferredStringTask implements Runnable {
    private final String message;

    public DeferredStringTask(String str) {
        this.message = str;
    }

    @Override
    public void run() {
        MessageDialogs.broadcastError(message);
    }
}
