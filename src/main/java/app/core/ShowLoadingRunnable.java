package app.core;

/**
 * Asks the shown screen to show its loading dialog.
 */
class ShowLoadingRunnable implements Runnable {
    static final ShowLoadingRunnable instance = new ShowLoadingRunnable();

    @Override
    public void run() {
        MessageDialogs.broadcastShowLoading();
    }
}
