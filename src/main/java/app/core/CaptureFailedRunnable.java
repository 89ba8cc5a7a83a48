/*
 * Runnable that calls the owning fragment's capture-failure handler, so that handler can be posted
 * to the UI thread.
 */
package app.core;

class CaptureFailedRunnable implements Runnable {
    private final ReceiptMatchingFragment owner;

    public CaptureFailedRunnable(ReceiptMatchingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onCaptureFailed();
    }
}
