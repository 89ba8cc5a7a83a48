package app.core;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u0017\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0017\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\tR\u0017\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\t\u00a8\u0006\u0013"},
        d2 = {"Lcom/lanmetec/mbank/transfer/ui/TransferViewModel;", "Lcom/lanmetec/mbank/app/ui/support/view/navigation/BaseNavFragmentViewModel;", "()V", "REF_NUMBER", "", "disableTitleForTalkBack", "Lcom/lanmetec/mbank/app/ui/support/event/SingleLiveEvent;", "", "getDisableTitleForTalkBack", "()Lcom/lanmetec/mbank/app/ui/support/event/SingleLiveEvent;", "restoreTitleForTalkBack", "getRestoreTitleForTalkBack", "transfersErrorHandler", "Lcom/lanmetec/mbank/app/ui/support/view/navigation/BaseNavFragmentViewModel$ErrorHandler;", "getTransfersErrorHandler", "createPosAck", "Lcom/lanmetec/cpas/core/ui/model/PosAck;", "transferData", "Lcom/lanmetec/mbank/transfer/data/TransferData;", "mbank-transfer-ui_release"}
)
public class TransferViewModel extends TransferEvents {
    private final String refPrefix = "Ref # ";
    @NotNull
    private final SingleLiveEvent2<Unit> disableTitleForTalkBack = new SingleLiveEvent2();
    @NotNull
    private final SingleLiveEvent2<Unit> restoreTitleForTalkBack = new SingleLiveEvent2();
    @NotNull
    private final SingleLiveEvent2<TransferEvents.ErrorHandler> transfersErrorHandler = new SingleLiveEvent2();

    @NotNull
    public final SingleLiveEvent2<Unit> getDisableTitleForTalkBack() {
        return this.disableTitleForTalkBack;
    }

    @NotNull
    public final SingleLiveEvent2<Unit> getRestoreTitleForTalkBack() {
        return this.restoreTitleForTalkBack;
    }

    @NotNull
    public final SingleLiveEvent2<TransferEvents.ErrorHandler> getTransfersErrorHandler() {
        return this.transfersErrorHandler;
    }

    @NotNull
    public final PosAck createPosAck(@NotNull TransferData transferData) {
        Intrinsics.checkParameterIsNotNull(transferData, "transferData");
        boolean scheduledTransferEnabled = FeatureFlags.getInstance().getBoolean("mbank.transfer.scheduled.transfer.enabled", true);
        this.disableTitleForTalkBack.call();
        Transfer transfer = transferData.getTransfer();
        PosAck posAck = new PosAck(Localizer.get("lang.transfer.message.transferScheduledSuccess", "Your transfer was successfully scheduled."));
        StringBuilder sb = new StringBuilder();
        String template;
        Object[] args;
        String info;
        if (scheduledTransferEnabled) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            template = Localizer.get("lang.transfer.message.transferDataConfirmationNoReference", "Transfer %s from %s to %s on %s");
            Intrinsics.checkExpressionValueIsNotNull(template, "Lang.L(\"lang.transfer.me\u2026 %s from %s to %s on %s\")");
            args = new Object[]{transfer.getDisplayAmount(), transferData.getFromAccount().getDisplayName(), transferData.getToAccount().getDisplayName(), transfer.getDisplayDate()};
            info = String.format(template, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(info, "java.lang.String.format(format, *args)");
            sb.append(info);
        } else {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            template = Localizer.get("lang.transfer.message.transferDataConfirmationNoDate", "Transfer %s from %s to %s");
            Intrinsics.checkExpressionValueIsNotNull(template, "Lang.L(\"lang.transfer.me\u2026ansfer %s from %s to %s\")");
            args = new Object[]{transfer.getDisplayAmount(), transferData.getFromAccount().getDisplayName(), transferData.getToAccount().getDisplayName()};
            info = String.format(template, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(info, "java.lang.String.format(format, *args)");
            sb.append(info);
        }

        if (!FeatureFlags.getInstance().getBoolean("mbank.common.transaction.detail.hide.refnum", false) && transferData.getTransfer().getReferenceNumber() != null) {
            sb.append(" ");
            sb.append(this.refPrefix);
            sb.append(transferData.getTransfer().getReferenceNumber());
        }

        posAck.setDetails(sb.toString());
        posAck.setData(transferData);
        return posAck;
    }
}
