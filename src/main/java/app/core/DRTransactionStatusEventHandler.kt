/*
 * Registers and removes string listeners with the shared EventManager singleton, always under one
 * fixed event key. The FAILED, COMPLETED and PENDING status constants are declared alongside that
 * key.
 */
package app.core

import app.core.EventListener
import com.lanmetec.cpf.core.event.EventManager

class DRTransactionStatusEventHandler {
    private val eventManager = EventManager.getInstance()

    fun addTransactionStatusListener(transactionStatusEventListener: EventListener<String>) {
        eventManager.addListener(transactionStatusEventListener, TXMATCHING_TRANSACTION_STATUS_EVENT)
    }

    fun removeTransactionStatusListener(transactionStatusEventListener: EventListener<String>) {
        eventManager.removeListener(transactionStatusEventListener, TXMATCHING_TRANSACTION_STATUS_EVENT)
    }

    companion object {
        const val TXMATCHING_TRANSACTION_STATUS_FAILED = "FAILED"
        const val TXMATCHING_TRANSACTION_STATUS_COMPLETE = "COMPLETED"
        const val TXMATCHING_TRANSACTION_STATUS_PENDING = "PENDING"
        /**
         * Both add and remove pass this key, so a listener is only removed under the same key it
         * was added with.
         */
        const val TXMATCHING_TRANSACTION_STATUS_EVENT = "TXMATCHING_TRANSACTION_STATUS_EVENT"
    }
}
