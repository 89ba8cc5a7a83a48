/*
 * Contract for matching a list of external transactions against receipts, with results delivered
 * through a listener. The listener has two onMatched overloads, a map form and a list form, plus
 * hasFailed, which carries an integer error code and a message.
 */
package com.priverio.transactionmatcher;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface TransactionMatcher {

    interface TransactionMatcherListener {
        @Deprecated  // use onMatched(List<MatchedExternalAccountTransaction> matchedExternalAccountTransactions);
        void onMatched(Map<ExternalAccountTransaction, MatchedReceiptInfo> transactionMatchedReceiptInfoMap);
        void onMatched(List<MatchedExternalAccountTransaction> matchedExternalAccountTransactions);
        void hasFailed(final int errorCode, final String errorMessage);
    }

    void matchTransaction(
            @NonNull List<ExternalAccountTransaction> externalAccountTransactions,
            @NonNull TransactionMatcherListener matcherListener);
}
