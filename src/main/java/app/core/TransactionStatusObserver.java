/*
 * Translates Transaction updates into TransactionEvent values for an optional
 * TransactionStatusListener.
 */
package app.core;

import com.lanmetec.mbank.digitalreceipts.plugins.TransactionStatusListener;
import com.priverio.core.TransactionDataObserver;
import com.priverio.core.analytic.Transaction;

import org.jetbrains.annotations.Nullable;

public final class TransactionStatusObserver implements TransactionDataObserver {

    private final TransactionStatusListener listener;

    public TransactionStatusObserver(@Nullable TransactionStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void notify(@Nullable Transaction transaction) {
        TransactionEvent transactionStatus = null;

        // A null transaction, or one without an external transaction ID, is dropped and the
        // listener is not called.
        if (transaction != null) {

            String externalTransactionId = transaction.getExternalTransactionId();

            if (externalTransactionId != null) {
                Transaction.Status status = transaction.getStatus();

                if (status != null) {
                    // PENDING, COMPLETED and UNKNOWN map to their event types, and COMPLETED also
                    // carries the receipt ID. A null status or any other value leaves the event
                    // null, and that null is still passed to the listener.
                    switch (status) {
                        case PENDING:
                            transactionStatus =
                                    new TransactionEvent.PendingEvent(externalTransactionId);
                            break;

                        case COMPLETED:

                            String imtsReceiptId = transaction.getReceiptId();
                            transactionStatus = new TransactionEvent.CompletedEvent(
                                    externalTransactionId, imtsReceiptId);
                            break;

                        case UNKNOWN:
                            transactionStatus =
                                    new TransactionEvent.UnknownEvent(externalTransactionId);
                            break;

                        default: break;
                    }
                }

                // A null listener given at construction discards every event.
                if (listener != null) {
                    listener.onEvent(transactionStatus);
                }
            }
        }
    }
}
