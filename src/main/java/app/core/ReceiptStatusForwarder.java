package app.core;

import com.lanmetec.cpf.core.event.EventManager;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d2 = {"com/lanmetec/mbank/digitalreceipts/support/helper/DigitalReceiptsAuthenticationHelper$authenticateAndInitSdk$1$onSuccess$1$2",
        "Lcom/lanmetec/mbank/digitalreceipts/plugins/ReceiptStatusListener;", "onReceiptStatusChanged", "", "pair",
        "Lkotlin/Pair;", "", "", "mbank-digital-receipts-service_release"}, d1 = "\0\u001f\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010\b\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u001c\u0010\u0002\u001a\u00020\u00032\u0012\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005H\u0016\u00a8\u0006\b",
        bv = {1, 0, 3}, k = 1, mv = {1, 1, 15})
public final class ReceiptStatusForwarder implements ReceiptStatusListener {
    ReceiptStatusForwarder() {}

    @Override
    public void onReceiptStatusChanged(@NotNull Pair<String, Integer> pair) {
    Intrinsics.checkParameterIsNotNull(pair, "pair");
    EventManager.getInstance().fireEvent("RECEIPT_STATUS_EVENT", pair);
    }

}
