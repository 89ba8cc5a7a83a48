package app.core;

import kotlin.Metadata;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J\u001c\u0010\u0002\u001a\u00020\u00032\u0012\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00070\u0005H&\u00a8\u0006\b"}, d2 = {"Lcom/lanmetec/mbank/digitalreceipts/plugins/ReceiptStatusListener;", "", "onReceiptStatusChanged", "", "pair", "Lkotlin/Pair;", "", "", "mbank-digital-receipts-service_release"}, k = 1, mv = {1, 1, 15})
public interface ReceiptStatusListener {
    void onReceiptStatusChanged(@NotNull Pair<String, Integer> pair2);
}
