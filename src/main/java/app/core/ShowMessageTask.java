/*
 * Runnable that sends the posack broadcast for the message fixed at construction;
 * showPosackDelayed posts it.
 */
package app.core;

class ShowMessageTask implements Runnable {
    private final String message;

    public ShowMessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        MessageDialogs.broadcastPosack(message);
    }
}
