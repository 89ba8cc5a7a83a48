/*
 * Casts each event payload to String and hands it to the owning fragment's transaction-status
 * handler; a non-String payload throws ClassCastException.
 */
package app.core;

class TransactionStatusListener implements EventListener {
    private final ReceiptMatchingFragment owner;

    public TransactionStatusListener(ReceiptMatchingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object o1) {
        owner.onTransactionStatus((String) o1);
    }
}
