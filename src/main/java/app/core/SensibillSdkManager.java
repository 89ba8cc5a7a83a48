/*
 * Keeps one shared instance that initialises the receipt SDK and registers the app's transaction
 * and receipt observers. It also starts the SDK for a user and runs transaction matching.
 * isInitialized stays false until initialize has run, and even then it also depends on the SDK's
 * own state.
 */
package app.core;

import android.content.Context;

import com.lanmetec.mbank.digitalreceipts.plugins.TransactionStatusListener;
import com.priverio.core.CoreState;
import com.priverio.core.Initializer;
import com.priverio.core.SDKStartup;
import com.priverio.core.SensibillSDK;
import com.priverio.rest.network.DefaultEnvironment;
import com.priverio.transactionmatcher.ExternalAccountTransaction;
import com.priverio.transactionmatcher.TransactionMatcher;
import com.priverio.transactionmatcher.TransactionMatcherBuilder;

import java.util.List;

/**
 * The app's hold on the receipt SDK: initialises it once with the app's observers, logs the user
 * in, and matches bank transactions to receipts.
 */
public final class SensibillSdkManager {
    public static final SensibillSdkManager INSTANCE = new SensibillSdkManager();
    private boolean initialized;

    private SensibillSdkManager() {
    }

    /** Whether the SDK was initialised here and not released since. */
    public boolean isInitialized() {
        // A STOPPED SDK reads as not initialised, even after initialize ran here.
        return initialized && SensibillSDK.INSTANCE.getState() != CoreState.STOPPED;
    }

    public void initialize(Initializer initializer, TransactionStatusListener transactionStatusListener, ReceiptStatusListener receiptStatusListener) {
        // The flag is set only after the SDK's initialize returns, so a throwing initialize leaves
        // it false.
        SensibillSDK.INSTANCE.initialize(initializer);
        initialized = true;
        SensibillSDK.INSTANCE.addTransactionDataObserver(new TransactionStatusObserver(transactionStatusListener));
        // The transaction observer is always added; the receipt observer is added only when a
        // listener is given.
        if (receiptStatusListener != null) {
            SensibillSDK.INSTANCE.addReceiptDataObserver(new SensibillReceiptDataObserver(receiptStatusListener));
        }
    }

    public void login(String uniqueUserId, SDKStartup sdkStartup) {
        SensibillSDK.INSTANCE.start(uniqueUserId, sdkStartup);
    }

    public void matchTransactions(Context context, DefaultEnvironment environment, String accessToken,
                                  List<? extends ExternalAccountTransaction> transactions, TransactionMatcher.TransactionMatcherListener listener) {
        // A new matcher is built for each call from the given context, environment and access
        // token.
        new TransactionMatcherBuilder(context, environment, accessToken).build().matchTransaction((List<ExternalAccountTransaction>) transactions, listener);
    }
}
