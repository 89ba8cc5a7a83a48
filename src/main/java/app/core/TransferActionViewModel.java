package app.core;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

@ClassMetadata(names = {"Lcom/lanmetec/mbank/transfer/ui/ApproveViewModel;", "Lcom/lanmetec/mbank/transfer/ui/TransferViewModel;",
        "()V", "_setContentInWebView", "Landroidx/lifecycle/MutableLiveData;", "", "allowScheduledTransfers", "",
        "getAllowScheduledTransfers", "()Z", "callAuthorize",
        "Lcom/lanmetec/mbank/app/ui/support/event/SingleLiveEvent;", "getCallAuthorize",
        "()Lcom/lanmetec/mbank/app/ui/support/event/SingleLiveEvent;", "cancelAction", "", "getCancelAction",
        "()Lkotlin/Unit;", "navigateFinish", "getNavigateFinish", "navigateFinishWithFINotice",
        "Lcom/lanmetec/mbank/app/ui/support/MBankFINoticeFragment$FI_STATUS;", "getNavigateFinishWithFINotice",
        "navigateFinishWithPosAck", "Lcom/lanmetec/mbank/transfer/data/TransferData;", "getNavigateFinishWithPosAck",
        "navigateFinishWithStepUp", "Lcom/lanmetec/mbank/authentication/ui/utils/AuthenticationUtils$STEP_UP_STATUS;",
        "getNavigateFinishWithStepUp", "setContentInWebView", "Landroidx/lifecycle/LiveData;", "getSetContentInWebView",
        "()Landroidx/lifecycle/LiveData;", "transferData", "getTransferData",
        "()Lcom/lanmetec/mbank/transfer/data/TransferData;", "setTransferData",
        "(Lcom/lanmetec/mbank/transfer/data/TransferData;)V", "transferService",
        "Lcom/lanmetec/mbank/transfer/service/TransferService;", "kotlin.jvm.PlatformType", "alternateError", "e",
        "Ljava/lang/Exception;", "Lkotlin/Exception;", "approveTransferClicked", "cancelTransferClicked", "transferId",
        "displayError", "message", "positiveAction", "Lkotlin/Function0;", "setComponents", "showError1503",
        "mbank-transfer-ui_release"}, data = "\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010)\u001a\u00020\u000f2\n\u0010*\u001a\u00060+j\u0002`,H\u0002J\u0006\u0010-\u001a\u00020\u000fJ\u000e\u0010.\u001a\u00020\u000f2\u0006\u0010/\u001a\u00020\u0005J \u00100\u001a\u00020\u000f2\b\u00101\u001a\u0004\u0018\u00010\u00052\f\u00102\u001a\b\u0012\u0004\u0012\u00020\u000f03H\u0002J\u0006\u00104\u001a\u00020\u000fJ\u0016\u00105\u001a\u00020\u000f2\f\u00102\u001a\b\u0012\u0004\u0012\u00020\u000f03H\u0002J\"\u00105\u001a\u00020\u000f2\n\u0010*\u001a\u00060+j\u0002`,2\f\u00102\u001a\b\u0012\u0004\u0012\u00020\u000f03H\u0002R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\u00020\u00078BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\tR\u0017\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00050\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0014\u0010\u000e\u001a\u00020\u000f8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u0011R\u0017\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\rR\u0017\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\rR\u0017\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00180\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\rR\u0017\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u001b0\u000b\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\rR\u0017\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00050\u001e8F\u00a2\u0006\u0006\u001a\u0004\b\u001f\u0010 R\u001a\u0010!\u001a\u00020\u0018X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010#\"\u0004\b$\u0010%R\u0016\u0010&\u001a\n (*\u0004\u0018\u00010'0'X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u00066", version = {1,
        0, 3}, kind = 1, extraFlags = {1, 1, 15})
public final class TransferActionViewModel extends TransferViewModel {
    private final AsyncServiceCalls2 transferService = PluginRegistry.getInstance().getPlugin(AsyncServiceCalls2.class);
    private final MutableLiveData<String> contentInWebView = new MutableLiveData<>();
    @NotNull
    private final SingleLiveEvent2<AuthFlow.AuthStep> navigateFinishWithStepUp = new SingleLiveEvent2<>();
    @NotNull
    private final SingleLiveEvent2<NoticeFragment.NoticeOutcome> navigateFinishWithFINotice = new SingleLiveEvent2<>();
    @NotNull
    private final SingleLiveEvent2<Unit> navigateFinish = new SingleLiveEvent2<>();
    @NotNull
    private final SingleLiveEvent2<TransferData> navigateFinishWithPosAck = new SingleLiveEvent2<>();
    @NotNull
    private final SingleLiveEvent2<String> callAuthorize = new SingleLiveEvent2<>();
    @NotNull
    public TransferData transferData;

    private final boolean getAllowScheduledTransfers() {
        return AppConfig.getInstance().getBoolean("mbank.transfer.scheduled.transfer.enabled", true);
    }

    @NotNull
    public final TransferData getTransferData() {
        TransferData data = transferData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transferData");
        }

        return data;
    }

    public final void setTransferData(@NotNull TransferData data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");

        transferData = data;
    }

    @NotNull
    public final LiveData<String> getContentInWebView() {
        return (LiveData) contentInWebView;
    }

    public final void setComponents() {
        if (transferData != null) {
            StringBuilder builder = new StringBuilder().append("<p>");
            TransferData data = transferData;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("transferData");
            }

            StringBuilder builder1 = builder.append(TextUtils.htmlEncode(String.valueOf(data.getTransferDescription()))).append("</p>");
            contentInWebView.setValue(builder1.toString());
        }
    }

    @NotNull
    public final SingleLiveEvent2<AuthFlow.AuthStep> getNavigateFinishWithStepUp() {
        return navigateFinishWithStepUp;
    }

    @NotNull
    public final SingleLiveEvent2<NoticeFragment.NoticeOutcome> getNavigateFinishWithFINotice() {
        return navigateFinishWithFINotice;
    }

    @NotNull
    public final SingleLiveEvent2<Unit> getNavigateFinish() {
        return navigateFinish;
    }

    @NotNull
    public final SingleLiveEvent2<TransferData> getNavigateFinishWithPosAck() {
        return navigateFinishWithPosAck;
    }

    @NotNull
    public final SingleLiveEvent2<String> getCallAuthorize() {
        return callAuthorize;
    }

    private final Unit getCancelAction() {
        TransferData data = transferData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transferData");
        }

        String s = data.getTransfer().getId();
        Intrinsics.checkExpressionValueIsNotNull(s, "transferData.transfer.id");
        cancelTransferClicked(s);
        return Unit.INSTANCE;
    }

    public final void cancelTransferClicked(@NotNull String transferId) {
        Intrinsics.checkParameterIsNotNull(transferId, "transferId");
        RatingPrompt.getInstance().setSuppressed(true);

        if (getAllowScheduledTransfers()) {
            getLoading().setValue(true);
            Callback2<DeviceCompat> callback = new Callback2<DeviceCompat>() {
                @Override
                public void onSuccess(@NotNull DeviceCompat deleteTransferResponse) {
                    Intrinsics.checkParameterIsNotNull(deleteTransferResponse, "deleteTransferResponse");
                    getLoading().setValue(false);
                    getNavigateFinishWithFINotice().setValue(NoticeFragment.NoticeOutcome.CANCEL);
                }

                @Override
                public void onError(@NotNull Exception e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    getLoading().setValue(false);
                    @ClassMetadata(names = {"<anonymous>", "", "invoke"}, data = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", version = {1,
                            0, 3}, kind = 3, extraFlags = {1, 1, 15})
                    final class NavigateFinishAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeNavigateFinish();
                            return Unit.INSTANCE;
                        }

                        public final void invokeNavigateFinish() {
                            getNavigateFinish().call();
                        }

                        NavigateFinishAction() {
                            super(0);
                        }
                    }

                    @ClassMetadata(names = {"<anonymous>", "", "invoke"}, data = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", version = {1,
                            0, 3}, kind = 3, extraFlags = {1, 1, 15})
                    final class ShowCancelErrorAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeShowCancelError();
                            return Unit.INSTANCE;
                        }

                        public final void invokeShowCancelError() {
                            showCancelError(e);
                        }

                        ShowCancelErrorAction() {
                            super(0);
                        }
                    }

                    getErrorEvents().setValue(new TransferEvents.ErrorEvent(e, new NavigateFinishAction(), new ShowCancelErrorAction()));
                }
            };

            DeleteTransferRequest deleteRequest = new DeleteTransferRequest();
            deleteRequest.setTransferId(transferId);
            transferService.fetchConfigAsync(deleteRequest, callback);
        }
    }

    private final void showCancelError(Exception e) {
        if (e instanceof CPFRuntimeException) {
            CPFRuntimeException exception = (CPFRuntimeException) e;
            String errorMessage = exception.getLocalizedMessage();
            if (errorMessage == null) {
                errorMessage = LocalizedStrings.getString("lang.error.1512", "The transfer could not be canceled at this time. Try again or come back later.");
            } else if (exception.getErrorCode() == 11) {
                errorMessage = LocalizedStrings.getString("cpf.service.0011", "Connectivity across a network could not be established (CLIENT)");
            }

            @ClassMetadata(names = {"<anonymous>", "", "invoke"}, data = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", version = {1,
                    0, 3}, kind = 3, extraFlags = {1, 1, 15})
            final class NavigateFinishAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invokeNavigateFinish();
                    return Unit.INSTANCE;
                }

                public final void invokeNavigateFinish() {
                    getNavigateFinish().call();
                }

                NavigateFinishAction() {
                    super(0);
                }
            }

            showErrorDialog(errorMessage, new NavigateFinishAction());
        }
    }

    public final void approveTransferClicked(@NotNull String transferId) {
        getLoading().setValue(true);
        Callback2<UpdateTransferResponse> callback = new Callback2<UpdateTransferResponse>() {
            @Override
            public void onSuccess(@NotNull UpdateTransferResponse updateTransferResponse) {
                Intrinsics.checkParameterIsNotNull(updateTransferResponse, "updateTransferResponse");
                getLoading().setValue(false);
                Transfer transfer = updateTransferResponse.getTransfer();
                if (transfer != null) {
                    TransferStatus status = transfer.getStatus();
                    // Any status other than posted, pending or scheduled is reported as a failure
                    if (status != TransferStatus.posted && status != TransferStatus.pending &&
                            status != TransferStatus.scheduled) {
                        @ClassMetadata(names = {"<anonymous>", "", "invoke"}, data = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", version = {1,
                                0, 3}, kind = 3, extraFlags = {1, 1, 15})
                        final class CancelCurrentTransferAction extends Lambda implements Function0 {
                            @Override
                            public Object invoke() {
                                invokeCancelCurrentTransfer();
                                return Unit.INSTANCE;
                            }

                            public final void invokeCancelCurrentTransfer() {
                                getCancelAction();
                            }

                            CancelCurrentTransferAction() {
                                super(0);
                            }
                        }

                        showError1503(new CancelCurrentTransferAction());
                    } else {
                        transfer.setDisplayDate(getTransferData().getTransfer().getDisplayDate());
                        getTransferData().setTransfer(transfer);
                        TransferData data = getTransferData();
                        AuthPassthruDetails metadata = updateTransferResponse.getMetadata();
                        Intrinsics.checkExpressionValueIsNotNull(metadata, "updateTransferResponse.metadata");
                        data.setPassthruDetails(metadata.getDetails());
                        getTransferData().setState(1);
                        Boolean refreshCache = getTransferData().isRefreshCache();
                        Intrinsics.checkExpressionValueIsNotNull(refreshCache, "transferData.isRefreshCache");
                        if (refreshCache.booleanValue()) {
                            AccountCache.getInstance().clear();
                        }

                        getNavigateFinishWithFINotice().setValue(NoticeFragment.NoticeOutcome.SUCCESS);
                        getNavigateFinishWithPosAck().setValue(getTransferData());
                    }
                }

            }

            @Override
            public void onError(@NotNull Exception e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                getLoading().setValue(false);
                CPFRuntimeException exception = (CPFRuntimeException) e;
                String message = exception.getMessage();
                // HTTP 401 with error code 9999 asks for authorization of the transfer
                if (exception.getHttpStatus() == 401 && exception.getErrorCode() == 9999) {
                    getCallAuthorize().setValue(getTransferData().getTransfer().getId());
                } else if (message != null) {
                    @ClassMetadata(names = {"<anonymous>", "", "invoke"}, data = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", version = {1,
                            0, 3}, kind = 3, extraFlags = {1, 1, 15})
                    final class CancelCurrentOnMessageAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeCancelCurrentTransfer();
                            return Unit.INSTANCE;
                        }

                        public final void invokeCancelCurrentTransfer() {
                            getCancelAction();
                        }

                        CancelCurrentOnMessageAction() {
                            super(0);
                        }
                    }

                    showErrorDialog(message, new CancelCurrentOnMessageAction());
                } else {
                    @ClassMetadata(names = {"<anonymous>", "", "invoke"}, data = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", version = {1,
                            0, 3}, kind = 3, extraFlags = {1, 1, 15})
                    final class CancelCurrentOnErrorAction extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeCancelCurrentTransfer();
                            return Unit.INSTANCE;
                        }

                        public final void invokeCancelCurrentTransfer() {
                            getCancelAction();
                        }

                        CancelCurrentOnErrorAction() {
                            super(0);
                        }
                    }

                    showExceptionDialog(e, new CancelCurrentOnErrorAction());
                }
            }
        };

        Transfer transfer = new Transfer();
        transfer.setId(transferId);
        transfer.setStatus(TransferStatus.confirmed);
        transfer.setAmount((getTransferData()).getTransfer().getAmount());

        UpdateTransferRequest updateRequest = new UpdateTransferRequest();
        updateRequest.setTransfer(transfer);
        transferService.fetchRecordAsync(updateRequest, callback);
    }

    private final void showErrorDialog(String message, Function0<Unit> positiveAction) {
        RatingPrompt.getInstance().setSuppressed(true);
        MutableLiveData<TransferEvents.AlertEvent> alertEvent = this.getAlertData();
        String title = LocalizedStrings.getString("lang.common.label.error", "Error");
        if (message == null) {
            message = "";
        }

        TransferEvents.AlertEvent alertEvent1 = new TransferEvents.AlertEvent(title, message, LocalizedStrings.getString("lang.common.action.ok", "OK"), positiveAction, null, null, 48, null);
        alertEvent.setValue(alertEvent1);
    }

    private final void showExceptionDialog(Exception e, Function0<Unit> positiveAction) {
        RatingPrompt.getInstance().setSuppressed(true);
        @ClassMetadata(names = {"<anonymous>", "", "invoke"}, data = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", version = {1,
                0, 3}, kind = 3, extraFlags = {1, 1, 15})
        final class CancelTransferRetryAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeCancelTransfer();
                return Unit.INSTANCE;
            }

            public final void invokeCancelTransfer() {
                TransferData data = getTransferData();
                String s = data.getTransfer().getId();
                Intrinsics.checkExpressionValueIsNotNull(s, "transferData.transfer.id");
                cancelTransferClicked(s);
            }

            CancelTransferRetryAction() {
                super(0);
            }
        }

        @ClassMetadata(names = {"<anonymous>", "", "invoke"}, data = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", version = {1,
                0, 3}, kind = 3, extraFlags = {1, 1, 15})
        final class ShowError1503Action extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeShowError1503();
                return Unit.INSTANCE;
            }

            public final void invokeShowError1503() {
                showError1503(positiveAction);
            }

            ShowError1503Action() {
                super(0);
            }
        }

        getErrorEvents().setValue(new TransferEvents.ErrorEvent(e, new CancelTransferRetryAction(), new ShowError1503Action()));
    }

    private final void showError1503(Function0<Unit> positiveAction) {
        RatingPrompt.getInstance().setSuppressed(true);
        showErrorDialog(LocalizedStrings.getString("lang.error.1503", "Your transfer could not be processed at this time. Try again or come back later."), positiveAction);
    }

    public TransferActionViewModel() {
    }
}
