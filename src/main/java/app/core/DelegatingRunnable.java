/*
 * Runnable that, when run, tells the given SignOnCallback to detach its passcode view.
 */
package app.core;

class DelegatingRunnable implements Runnable{

    private final SignOnCallback callback;

    public DelegatingRunnable(SignOnCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.detachPasscodeView();

    }
}
