package app.core;

import com.priverio.core.DataEventType;
import com.priverio.core.ReceiptDataObserver;
import com.priverio.core.receipt.Receipt;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u001c\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"},
        d2 = {"Lcom/lanmetec/mbank/sensibill/sdk/support/SensibillReceiptDataObserver;", "Lcom/priverio/core/ReceiptDataObserver;", "callback", "Lcom/lanmetec/mbank/digitalreceipts/plugins/ReceiptStatusListener;", "(Lcom/lanmetec/mbank/digitalreceipts/plugins/ReceiptStatusListener;)V", "notify", "", "dataEventType", "Lcom/priverio/core/DataEventType;", "receipt", "Lcom/priverio/core/receipt/Receipt;", "mbank-sensibill-sdk_release"},
        k = 1,
        mv = {1, 1, 15},
        bv = {1, 0, 3}
)

public final class SensibillReceiptDataObserver implements ReceiptDataObserver {
    private final ReceiptStatusListener callback;

    public SensibillReceiptDataObserver(@NotNull ReceiptStatusListener callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void notify(@Nullable DataEventType dataEventType, @Nullable Receipt receipt) {
        String id = "";
        String receiptId;
        if (receipt != null && (receiptId = receipt.getId()) != null) {
            id = receiptId;
        }

        if (dataEventType != null) {
            switch (dataEventType) {
                case STATUS_DELETED:
                    this.callback.onReceiptStatusChanged(new Pair<>(id, 1));
                    break;
                case STATUS_UPDATED:
                    this.callback.onReceiptStatusChanged(new Pair<>(id, 0));
            }
        }

    }
}
