package com.lanmetec.mbank.account.ui.plugins;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import app.core.AccountTransaction;
import app.core.BaseNavItem;
import app.core.DRReceiptStatusCallback;
import app.core.DigitalReceiptsPlugin2;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import app.core.TransactionStatusCallback;
import app.core.LandingState;
import app.core.PluginRegistry;
import app.core.R;
import app.core.SensibillSdkAdapter;

import com.lanmetec.cpf.core.event.EventManager;
import com.priverio.core.Session;
import com.priverio.core.SensibillSDK;
import com.priverio.transactionmatcher.ExternalAccountTransaction;
import com.priverio.transactionmatcher.MatchedExternalAccountTransaction;
import com.priverio.transactionmatcher.MatchedReceiptInfo;
import com.priverio.transactionmatcher.TransactionBuilder;
import com.priverio.transactionmatcher.TransactionMatcher;
import com.priverio.ui.receipt.capture.ReceiptCaptureActivityBuilder;
import com.priverio.ui.receipt.controllers.detail.FullScreenOriginalReceiptActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Receipts for bank transactions: matches a list's debit transactions to the user's receipts at
 * the receipt server and keeps the matches, by transaction id, for the badges and the receipt
 * buttons; a receipt deleted in the SDK takes its match away.
 */
@Metadata(d1 = {"\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\b\u0016\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010\u0006\u001a\n\u0018\u00010\u0007j\u0004\u0018\u0001`\bH\u0016J\u001c\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0012\u0010\t\u001a\u0004\u0018\u00010\u000e2\u0006\u0010\r\u001a\u00020\u000eH\u0016J(\u0010\u000f\u001a\u001a\u0012\u0006\u0012\u0004\u0018\u00010\u000e\u0012\f\u0012\n\u0018\u00010\u0007j\u0004\u0018\u0001`\b\u0018\u00010\u00102\u0006\u0010\r\u001a\u00020\u000eH\u0016J \u0010\u0011\u001a\u00020\u00052\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00140\u0013H\u0016J\"\u0010\u0015\u001a\u00020\u00052\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\"\u0010\u0018\u001a\u00020\u00052\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\u0006\u0010\u0019\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u001aH\u0016J\u0010\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0010\u0010\u001d\u001a\u00020\u001c2\u0006\u0010\r\u001a\u00020\u000eH\u0016\u00a8\u0006\u001e"}, d2 = {"Lcom/lanmetec/mbank/account/ui/plugins/DigitalReceiptsTransactionPlugin;", "Lcom/lanmetec/mbank/account/ui/plugins/BasePlugin;", "Lcom/lanmetec/mbank/account/ui/plugins/IDigitalReceiptsTransactionPlugin;", "()V", "clear", "", "getDigitalReceiptsAuthenticationError", "Ljava/lang/Exception;", "Lkotlin/Exception;", "matchTransactionInCache", "Landroid/graphics/drawable/Drawable;", "context", "Landroid/content/Context;", "transactionId", "", "matchTransactionInCacheAndError", "Lkotlin/Pair;", "matchTransactions", "transactionList", "", "Lcom/lanmetec/mbank/account/model/entity/AccountTransaction;", "navigateToCaptureReceipt", "callback", "Lcom/lanmetec/mbank/account/ui/plugins/DRTransactionStatusCallback;", "navigateToReceiptDetail", "receiptId", "Lcom/lanmetec/mbank/account/ui/plugins/DRReceiptStatusCallback;", "verifyMatchTransaction", "", "verifyReceiptWasDeleted", "mbank-account-ui_release"}, bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
public class DigitalReceiptsTransactionPlugin extends BaseNavItem implements DigitalReceiptsPlugin2 {
    /** The receipt screen of one receipt, given its id, and the capture screen for a transaction. */
    static final String RECEIPT_PATH = "digitalreceipts.receipt";
    static final String CAPTURE_PATH = "digitalreceipts.capture";
    private final Map<String, String> matches = new ConcurrentHashMap<>();
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();
    private volatile Exception error;

    public DigitalReceiptsTransactionPlugin() {
        EventManager.getInstance().addListener(event -> {
            Pair<?, ?> status = (Pair<?, ?>) event;
            if (Integer.valueOf(1).equals(status.getSecond())) {
                for (Map.Entry<String, String> match : matches.entrySet()) {
                    if (match.getValue().equals(status.getFirst()) && matches.remove(match.getKey(), match.getValue())) {
                        deleted.add(match.getKey());
                        EventManager.getInstance().fireEvent("RECEIPT_DELETED", match.getKey());
                    }
                }
            }
        }, "RECEIPT_STATUS_EVENT");
    }
    @Override
    public boolean verifyReceiptWasDeleted(@NotNull String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        return deleted.contains(transactionId);
    }

    @Override
    @Nullable
    public Exception getDigitalReceiptsAuthenticationError() {
        return error;
    }

    @Override
    @Nullable
    public String matchTransactionInCache(@NotNull String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        return matches.get(transactionId);
    }

    @Override
    public void navigateToReceiptDetail(@Nullable Context context, @NotNull String receiptId, @NotNull DRReceiptStatusCallback callback) {
        Intrinsics.checkNotNullParameter(receiptId, "receiptId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (context == null || PluginRegistry.getInstance().getPluginById(LandingState.class, RECEIPT_PATH) == null) {
            callback.onReceiptNavigationFailure(new Exception("The receipt cannot be shown"));
        } else {
            context.startActivity(FullScreenOriginalReceiptActivity.Companion.newIntent(context, receiptId));
        }
    }

    @Override
    public void navigateToCaptureReceipt(@Nullable Context context, @NotNull String transactionId, @NotNull TransactionStatusCallback callback) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (context == null || PluginRegistry.getInstance().getPluginById(LandingState.class, CAPTURE_PATH) == null) {
            callback.onCaptureNavigationFailure(new Exception("A receipt cannot be captured here"));
        } else {
            context.startActivity(ReceiptCaptureActivityBuilder.getBuilder().withExternalAccountTransactionId(transactionId).build(context));
        }
    }

    @Override
    public boolean verifyMatchTransaction(@NotNull String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        return matches.containsKey(transactionId);
    }

    @Override
    @Nullable
    public Drawable matchTransactionInCache(@Nullable Context context, @NotNull String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        return context != null && matches.containsKey(transactionId) ? context.getDrawable(R.drawable.receipt_badge) : null;
    }

    @Override
    @Nullable
    public Pair<String, Exception> matchTransactionInCacheAndError(@NotNull String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        return new Pair<>(matches.get(transactionId), error);
    }

    @Override
    public void clear() {
        matches.clear();
        deleted.clear();
        error = null;
    }

    @Override
    public void matchTransactions(@Nullable Context context, @NotNull List<? extends AccountTransaction> transactionList) {
        Intrinsics.checkNotNullParameter(transactionList, "transactionList");
        Session session = SensibillSDK.INSTANCE.getSession();
        if (context == null || session == null) {
            error = new Exception("Receipts are not started");
            EventManager.getInstance().fireEvent("TXMATCHING_ERROR_LISTENER", error);
            return;
        }
        List<ExternalAccountTransaction> debits = new ArrayList<>();
        for (AccountTransaction transaction : transactionList) {
            if (AccountTransaction.TransactionType.DEBIT.name().equalsIgnoreCase(transaction.getType())) {
                debits.add(new TransactionBuilder().id(transaction.getId())
                        .metaDataWithDate(transaction.getDate(), amount(transaction.getAmount()), "USD")
                        .summary(transaction.getDescription()).merchantName(transaction.getDescription()).build());
            }
        }
        SensibillSdkAdapter.instance.matchTransactions(context, session.getAccessToken(), debits, new TransactionMatcher.TransactionMatcherListener() {
            @Override
            public void onMatched(Map<ExternalAccountTransaction, MatchedReceiptInfo> transactionMatchedReceiptInfoMap) {
            }

            @Override
            public void onMatched(List<MatchedExternalAccountTransaction> matched) {
                error = null;
                for (MatchedExternalAccountTransaction transaction : matched) {
                    matches.put(transaction.getId(), transaction.getReceipt().getId());
                    deleted.remove(transaction.getId());
                }
                EventManager.getInstance().fireEvent("TXMATCHING_LISTENER", Boolean.TRUE);
            }

            @Override
            public void hasFailed(int errorCode, String errorMessage) {
                error = new Exception(errorMessage);
                EventManager.getInstance().fireEvent("TXMATCHING_ERROR_LISTENER", error);
            }
        });
    }

    /** The amount of a shown amount such as "-$1,234.50", without its sign. */
    static Double amount(String shown) {
        String digits = shown == null ? "" : shown.replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? 0d : Double.valueOf(digits);
    }
}
