package com.lanmetec.mbank.account.ui.plugins;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import app.core.AccountTransaction;
import app.core.BaseNavItem;
import app.core.DRReceiptStatusCallback;
import app.core.DigitalReceiptsPlugin;
import app.core.KotlinMetadata;
import app.core.NonNull2;
import app.core.Nullable2;
import app.core.Pair2;
import app.core.ParameterChecks;
import app.core.TransactionStatusCallback;

/**
 * Default no-op implementation of the digital receipts transaction plugin.
 */
@KotlinMetadata(d1 = {"\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\b\u0016\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0016J\u0010\u0010\u0006\u001a\n\u0018\u00010\u0007j\u0004\u0018\u0001`\bH\u0016J\u001c\u0010\t\u001a\u0004\u0018\u00010\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0012\u0010\t\u001a\u0004\u0018\u00010\u000e2\u0006\u0010\r\u001a\u00020\u000eH\u0016J(\u0010\u000f\u001a\u001a\u0012\u0006\u0012\u0004\u0018\u00010\u000e\u0012\f\u0012\n\u0018\u00010\u0007j\u0004\u0018\u0001`\b\u0018\u00010\u00102\u0006\u0010\r\u001a\u00020\u000eH\u0016J \u0010\u0011\u001a\u00020\u00052\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00140\u0013H\u0016J\"\u0010\u0015\u001a\u00020\u00052\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u0017H\u0016J\"\u0010\u0018\u001a\u00020\u00052\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\u0006\u0010\u0019\u001a\u00020\u000e2\u0006\u0010\u0016\u001a\u00020\u001aH\u0016J\u0010\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0010\u0010\u001d\u001a\u00020\u001c2\u0006\u0010\r\u001a\u00020\u000eH\u0016\u00a8\u0006\u001e"}, d2 = {"Lcom/lanmetec/mbank/account/ui/plugins/DigitalReceiptsTransactionPlugin;", "Lcom/lanmetec/mbank/account/ui/plugins/BasePlugin;", "Lcom/lanmetec/mbank/account/ui/plugins/IDigitalReceiptsTransactionPlugin;", "()V", "clear", "", "getDigitalReceiptsAuthenticationError", "Ljava/lang/Exception;", "Lkotlin/Exception;", "matchTransactionInCache", "Landroid/graphics/drawable/Drawable;", "context", "Landroid/content/Context;", "transactionId", "", "matchTransactionInCacheAndError", "Lkotlin/Pair;", "matchTransactions", "transactionList", "", "Lcom/lanmetec/mbank/account/model/entity/AccountTransaction;", "navigateToCaptureReceipt", "callback", "Lcom/lanmetec/mbank/account/ui/plugins/DRTransactionStatusCallback;", "navigateToReceiptDetail", "receiptId", "Lcom/lanmetec/mbank/account/ui/plugins/DRReceiptStatusCallback;", "verifyMatchTransaction", "", "verifyReceiptWasDeleted", "mbank-account-ui_release"}, bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
public class DigitalReceiptsTransactionPlugin extends BaseNavItem implements DigitalReceiptsPlugin {
    @Override
    public boolean verifyReceiptWasDeleted(@NonNull2 String transactionId) {
        ParameterChecks.checkNotNullParameter(transactionId, "transactionId");
        return false;
    }

    @Override
    @Nullable2
    public Exception getDigitalReceiptsAuthenticationError() {
        return null;
    }

    @Override
    @Nullable2
    public String getReceiptId(@NonNull2 String transactionId) {
        ParameterChecks.checkNotNullParameter(transactionId, "transactionId");
        return null;
    }

    @Override
    public void navigateToReceiptDetail(@Nullable2 Context context, @NonNull2 String receiptId, @NonNull2 DRReceiptStatusCallback callback) {
        ParameterChecks.checkNotNullParameter(receiptId, "receiptId");
        ParameterChecks.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void navigateToCaptureReceipt(@Nullable2 Context context, @NonNull2 String transactionId, @NonNull2 TransactionStatusCallback callback) {
        ParameterChecks.checkNotNullParameter(transactionId, "transactionId");
        ParameterChecks.checkNotNullParameter(callback, "callback");
    }

    @Override
    public boolean verifyMatchTransaction(@NonNull2 String transactionId) {
        ParameterChecks.checkNotNullParameter(transactionId, "transactionId");
        return false;
    }

    @Override
    @Nullable2
    public Drawable matchTransactionInCache(@Nullable2 Context context, @NonNull2 String transactionId) {
        ParameterChecks.checkNotNullParameter(transactionId, "transactionId");
        return null;
    }

    @Override
    @Nullable2
    public Pair2<String, Exception> matchTransactionInCacheAndError(@NonNull2 String transactionId) {
        ParameterChecks.checkNotNullParameter(transactionId, "transactionId");
        return null;
    }

    @Override
    public void clear() {
    }

    @Override
    public void matchTransactions(@Nullable2 Context context, @NonNull2 List<? extends AccountTransaction> transactionList) {
        ParameterChecks.checkNotNullParameter(transactionList, "transactionList");
    }
}
