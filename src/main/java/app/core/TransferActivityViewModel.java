package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Metadata;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * Transfer activity view model.
 *
 * Fetches the scheduled transfers first and, when enabled, the recent transfers.
 */

@Metadata(d1 = {"\u0000`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u001b\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0003\n\u0002\b\u0005\n\u0002\u0010\u0000\n\u0000\u0018\u00002\u00020\u00012\b\u0012\u0004\u0012\u00020\u00030\u0002B\u0005\u00a2\u0006\u0002\u0010\u0004J\u000e\u00106\u001a\u00020\u00112\u0006\u00107\u001a\u00020\tJ \u00108\u001a\u00020\u00112\u0006\u00109\u001a\u00020\u00062\u0006\u0010:\u001a\u00020\u00062\u0006\u0010;\u001a\u00020\u0006H\u0002J\b\u0010<\u001a\u00020\u0011H\u0002J\u0016\u0010=\u001a\u00020\u00112\f\u0010>\u001a\b\u0012\u0004\u0012\u00020\u00030?H\u0016J\u0016\u0010@\u001a\u00020\u00112\f\u0010>\u001a\b\u0012\u0004\u0012\u00020\u00030?H\u0016J\u001e\u0010A\u001a\u00020\u00112\f\u0010>\u001a\b\u0012\u0004\u0012\u00020\u00030?2\u0006\u0010B\u001a\u00020CH\u0016J\u0016\u0010D\u001a\u00020\u00112\f\u0010>\u001a\b\u0012\u0004\u0012\u00020\u00030?H\u0016J\u0006\u0010E\u001a\u00020\u0011J\u0006\u0010F\u001a\u00020\u0011J\u000e\u0010G\u001a\u00020\u00112\u0006\u0010H\u001a\u00020IR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082D\u00a2\u0006\u0002\n\u0000R\u0014\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00060\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\f0\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\r\u001a\b\u0012\u0004\u0012\u00020\f0\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00060\bX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0017\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0012\u0010\u0013R\u0017\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0015\u0010\u0013R\u0017\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\t0\u00178F\u00a2\u0006\u0006\u001a\u0004\b\u0018\u0010\u0019R\u0017\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00060\u00178F\u00a2\u0006\u0006\u001a\u0004\b\u001b\u0010\u0019R\u0017\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001d\u0010\u0013R\u0017\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001f\u0010\u0013R\u0011\u0010 \u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b!\u0010\"R\u0010\u0010#\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0017\u0010$\u001a\b\u0012\u0004\u0012\u00020\f0\u00178F\u00a2\u0006\u0006\u001a\u0004\b%\u0010\u0019R\u0014\u0010&\u001a\u00020\t8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\'\u0010(R\u0011\u0010)\u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b*\u0010\"R\u0010\u0010+\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0017\u0010,\u001a\b\u0012\u0004\u0012\u00020\f0\u00178F\u00a2\u0006\u0006\u001a\u0004\b-\u0010\u0019R\u0014\u0010.\u001a\u00020\t8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b/\u0010(R\u0017\u00100\u001a\b\u0012\u0004\u0012\u00020\u00060\u00178F\u00a2\u0006\u0006\u001a\u0004\b1\u0010\u0019R\u000e\u00102\u001a\u000203X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0017\u00104\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010\u00a2\u0006\b\n\u0000\u001a\u0004\b5\u0010\u0013\u00a8\u0006J"}, d2 = {"Lcom/lanmetec/mbank/transfer/ui/TransferActivityViewModel;", "Lcom/lanmetec/mbank/transfer/ui/TransferViewModel;", "Lcom/lanmetec/cpas/core/model/fetch/FetchListener;", "Lcom/lanmetec/mbank/transfer/model/entity/Transfer;", "()V", "ERROR_SYSTEM_DOWN_LANG_KEY", "", "_allFetchComplete", "Landroidx/lifecycle/MutableLiveData;", "", "_hideLoadingIndicator", "_recentFetchComplete", "Lcom/lanmetec/mbank/transfer/fetch/TransferActivityFetchedList;", "_scheduledFetchComplete", "_showLoadingIndicator", "addRecentActivityAdapter", "Lcom/lanmetec/mbank/app/ui/support/event/SingleLiveEvent;", "", "getAddRecentActivityAdapter", "()Lcom/lanmetec/mbank/app/ui/support/event/SingleLiveEvent;", "addScheduleActivityAdapter", "getAddScheduleActivityAdapter", "allFetchComplete", "Landroidx/lifecycle/LiveData;", "getAllFetchComplete", "()Landroidx/lifecycle/LiveData;", "hideLoadingIndicator", "getHideLoadingIndicator", "noMoreMessages", "getNoMoreMessages", "notifyDataSetChanged", "getNotifyDataSetChanged", "recent", "getRecent", "()Ljava/lang/String;", "recentActivityFetchedList", "recentFetchComplete", "getRecentFetchComplete", "recentTransferEnabled", "getRecentTransferEnabled", "()Z", "scheduled", "getScheduled", "scheduledActivityFetchedList", "scheduledFetchComplete", "getScheduledFetchComplete", "scheduledTransferEnabled", "getScheduledTransferEnabled", "showLoadingIndicator", "getShowLoadingIndicator", "transferService", "Lcom/lanmetec/mbank/transfer/service/TransferService;", "updateAdapter", "getUpdateAdapter", "callRecentRequest", "shouldCall", "displayConfirmationDialog", "title", "message", "buttonTitle", "fetchActivity", "fetchCanceled", "list", "Lcom/lanmetec/cpas/core/model/fetch/FetchedList;", "fetchCompleted", "fetchFailed", "error", "", "fetchStarted", "noMoreToDisplay", "onLoadTransferActivity", "onTransferActivityDetailReturn", "data", "", "mbank-transfer-ui_release"}, mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1)
public final class TransferActivityViewModel extends TransferViewModel implements FetchListener<Transfer> {

    private final String ERROR_SYSTEM_DOWN_LANG_KEY = "lang.error.0FFF";
    private final AsyncServiceCalls2 transferService = PluginRegistry.getInstance().getPlugin(AsyncServiceCalls2.class);

    @NotNull
    private final String scheduled = Lang.L("lang.common.label.scheduled", "Scheduled");

    @NotNull
    private final String recent = Lang.L("lang.common.label.recent", "Recent");

    @NotNull
    private final SingleLiveEvent2<Unit> updateAdapter = new SingleLiveEvent2<>();

    @NotNull
    private final SingleLiveEvent2<Unit> notifyDataSetChanged = new SingleLiveEvent2<>();

    @NotNull
    private final SingleLiveEvent2<Unit> noMoreMessages = new SingleLiveEvent2<>();

    @NotNull
    private final SingleLiveEvent2<Unit> addScheduleActivityAdapter = new SingleLiveEvent2<>();

    @NotNull
    private final SingleLiveEvent2<Unit> addRecentActivityAdapter = new SingleLiveEvent2<>();

    private final MutableLiveData<String> _showLoadingIndicator = new MutableLiveData();

    private final MutableLiveData<String> _hideLoadingIndicator = new MutableLiveData();

    private final MutableLiveData<TransferList> _scheduledFetchComplete = new MutableLiveData();

    private final MutableLiveData<TransferList> _recentFetchComplete = new MutableLiveData();

    private final MutableLiveData<Boolean> _allFetchComplete = new MutableLiveData();

    private TransferList scheduledActivityFetchedList;

    private TransferList recentActivityFetchedList;

    @NotNull
    public final String getScheduled() {
        return this.scheduled;
    }

    @NotNull
    public final String getRecent() {
        return this.recent;
    }

    private final boolean isScheduledTransferEnabled() {
        return FeatureFlags.getInstance().getBoolean("mbank.transfer.scheduled.transfer.enabled", true);
    }

    private final boolean isRecentTransferEnabled() {
        return FeatureFlags.getInstance().getBoolean("mbank.transfer.recent.transfer.enabled", true);
    }

    @NotNull
    public final SingleLiveEvent2<Unit> getUpdateAdapter() {
        return this.updateAdapter;
    }

    @NotNull
    public final SingleLiveEvent2<Unit> getNoMoreMessages() {
        return this.noMoreMessages;
    }

    @NotNull
    public final SingleLiveEvent2<Unit> getNotifyDataSetChanged() {
        return this.notifyDataSetChanged;
    }

    @NotNull
    public final SingleLiveEvent2<Unit> getAddScheduleActivityAdapter() {
        return this.addScheduleActivityAdapter;
    }

    @NotNull
    public final SingleLiveEvent2<Unit> getAddRecentActivityAdapter() {
        return this.addRecentActivityAdapter;
    }

    @NotNull
    public final LiveData<String> getShowLoadingIndicator() {
        return this._showLoadingIndicator;
    }

    @NotNull
    public final LiveData<String> getHideLoadingIndicator() {
        return this._hideLoadingIndicator;
    }

    @NotNull
    public final LiveData<TransferList> getScheduledFetchComplete() {
        return this._scheduledFetchComplete;
    }

    @NotNull
    public final LiveData<TransferList> getRecentFetchComplete() {
        return this._recentFetchComplete;
    }

    @NotNull
    public final LiveData<Boolean> getAllFetchComplete() {
        return this._allFetchComplete;
    }

    /**
     * Shows a confirmation and reloads the activity when the returned data is true.
     */
    public final void onTransferActivityDetailReturn(@NotNull Object data) {
        if ((Boolean) data) {
            String title = Lang.L("lang.transfer.title.transferCanceled", "Transfer Canceled");
            String message = Lang.L("lang.transfer.message.transferCanceled", "Your transfer was successfully canceled.");
            String buttonTitle = Lang.L("lang.common.action.ok", "OK");
            displayConfirmationDialog(title, message, buttonTitle);
            onLoadTransferActivity();
        }
    }

    private final void displayConfirmationDialog(String title, String message, String buttonTitle) {
        getAlertEvent().setValue(new TransferEvents.AlertEvent(title, message, buttonTitle, null, null, null, 56, null));
    }

    public final void onLoadTransferActivity() {
        if (isScheduledTransferEnabled()) {
            this.addScheduleActivityAdapter.call();
        }
        if (isRecentTransferEnabled()) {
            this.addRecentActivityAdapter.call();
        }
        this.updateAdapter.call();
        fetchActivity();
    }

    private final void fetchActivity() {
        try {
            if (isScheduledTransferEnabled()) {
                scheduledActivityFetchedList = new TransferList(this.transferService, ScheduleFilter.ScheduleType.SCHEDULED);
                _showLoadingIndicator.setValue(this.scheduled);
                TransferList it = scheduledActivityFetchedList;
                if (it != null) {
                    it.fetch(this);
                }
            }
            if (isRecentTransferEnabled()) {
                recentActivityFetchedList = new TransferList(this.transferService, ScheduleFilter.ScheduleType.RECENT);
                // The recent list is fetched here only when there is no scheduled list to wait for
                if (!isScheduledTransferEnabled()) {
                    _showLoadingIndicator.setValue(this.recent);
                    TransferList it = recentActivityFetchedList;
                    if (it != null) {
                        it.fetch(this);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * This method will be called from TransferList.
     */
    @Override
    public void fetchCompleted(@NotNull PagedList<Transfer> list) {
        if (list instanceof TransferList) {
            boolean hideLoadingIndicator = false;
            switch (((TransferList) list).getType()) {
                case SCHEDULED:
                    hideLoadingIndicator = true;
                    _scheduledFetchComplete.setValue(((TransferList) list));
                    break;
                case RECENT:
                    _recentFetchComplete.setValue(((TransferList) list));
                    break;
                default:
                    break;
            }

            _allFetchComplete.setValue(hideLoadingIndicator);
        }
    }

    /**
     * This method will be called from TransferList.
     */
    @Override
    public void fetchFailed(@NotNull PagedList<Transfer> list, @NotNull Throwable error) {
        boolean isError = false;
        switch (((TransferList) list).getType()) {
            case SCHEDULED:
                _hideLoadingIndicator.setValue(this.scheduled);
                isError = true;
                break;
            case RECENT:
                _hideLoadingIndicator.setValue(this.recent);
                isError = false;
                noMoreToDisplay();
                break;
            default:
                break;
        }
        callRecentRequest(isError);
    }

    public final void noMoreToDisplay() {
        this.noMoreMessages.call();
    }

    public final void callRecentRequest(boolean shouldCall) {
        if (shouldCall && recentActivityFetchedList != null) {
            if (!scheduledActivityFetchedList.isLastPage() && !scheduledActivityFetchedList.isFailed()) {
                this.notifyDataSetChanged.call();
                return;
            }
            try {
                _showLoadingIndicator.setValue(this.recent);
                TransferList it = recentActivityFetchedList;
                if (it != null) {
                    it.fetch(this);
                }
            } catch (Throwable e) {
            }
        }
        this.notifyDataSetChanged.call();
    }

    @Override
    public void fetchStarted(@NotNull PagedList<Transfer> list) {
    }

    @Override
    public void fetchCanceled(@NotNull PagedList<Transfer> list) {
    }

}
