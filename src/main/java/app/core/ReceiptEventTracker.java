package app.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0007\u001a\u00020\bH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\t"},
        d2 = {"Lcom/lanmetec/mbank/digitalreceipts/support/helper/DigitalReceiptsEventListenerImpl;", "Lcom/lanmetec/mbank/digitalreceipts/plugins/DigitalReceiptsEventListener;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "onEventTracked", "", "mbank-digital-receipts-service_release"}
)
public final class ReceiptEventTracker implements DigitalReceiptsEventListener {
    @NotNull
    private final Context context;

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onEventTracked() {
        SessionManager3.getInstance().signOff((FragmentActivity) this.context, false);
    }

    public ReceiptEventTracker(@NotNull Context context) {
        super();
        this.context = context;
    }
}
