package app.core;

/**
 * Asks the shown screen to hide its loading dialog.
 */
class HideLoadingRunnable implements Runnable {
    static final HideLoadingRunnable instance = new HideLoadingRunnable();

    @Override
    public void run() {
        MessageDialogs.broadcastHideLoading();
    }
}
