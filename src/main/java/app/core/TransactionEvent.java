/*
 * Carries a receipt transaction's new state, keyed by its external transaction id: pending,
 * completed with a receipt id, or unknown. The base constructor is package-private, so outside
 * this package a state is built only through the three nested subclasses, and a reader tells the
 * states apart by subclass.
 */
package app.core;

/** A receipt transaction's new state, for the transaction's bank id. */
public class TransactionEvent {
    private final String externalTransactionId;

    TransactionEvent(String externalTransactionId) {
        this.externalTransactionId = externalTransactionId;
    }

    public String getExternalTransactionId() {
        return externalTransactionId;
    }

    public static class PendingEvent extends TransactionEvent {
        public PendingEvent(String externalTransactionId) {
            super(externalTransactionId);
        }
    }

    public static class CompletedEvent extends TransactionEvent {
        /**
         * Only the completed state carries a receipt id.
         */
        private final String receiptId;

        public CompletedEvent(String externalTransactionId, String receiptId) {
            super(externalTransactionId);
            this.receiptId = receiptId;
        }

        public String getReceiptId() {
            return receiptId;
        }
    }

    public static class UnknownEvent extends TransactionEvent {
        public UnknownEvent(String externalTransactionId) {
            super(externalTransactionId);
        }
    }
}
