package app.core;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0015\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0016\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00030\f2\u0006\u0010\r\u001a\u00020\u000eH\u0014R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000f"}, d2 = {"Lcom/lanmetec/mbank/transfer/fetch/TransferActivityFetchedList;", "Lcom/lanmetec/cpas/digital/fetch/IndexFetchedList;", "Lcom/lanmetec/mbank/transfer/model/entity/Transfer;", "Lcom/lanmetec/mbank/transfer/model/response/GetTransfersResponse;", "service", "Lcom/lanmetec/mbank/transfer/service/TransferService;", "type", "Lcom/lanmetec/mbank/app/support/model/entity/Schedule$ScheduleType;", "(Lcom/lanmetec/mbank/transfer/service/TransferService;Lcom/lanmetec/mbank/app/support/model/entity/Schedule$ScheduleType;)V", "getType", "()Lcom/lanmetec/mbank/app/support/model/entity/Schedule$ScheduleType;", "initiateFetchOperation", "Lcom/lanmetec/cpf/service/callback/Operation;", "criteria", "Lcom/lanmetec/cpas/service/fetch/IndexFetchCriteria;", "mbank-transfer-ui_release"}, k = 1, mv = {1, 1, 15})
public final class TransferList extends CallbackResultAdapter<Transfer, TransferRecord> {
    private final AsyncServiceCalls2 service;

    @NotNull
    private final ScheduleFilter.ScheduleType type;

    @Override
    public final boolean remove(Object obj) {
        if (obj == null) {
            return removeElement(null);
        }
        if (obj instanceof Transfer) {
            return removeElement((Transfer) obj);
        }
        return false;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj == null) {
            return containsElement(null);
        }
        if (obj instanceof Transfer) {
            return containsElement((Transfer) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj == null) {
            return indexOfElement(null);
        }
        if (obj instanceof Transfer) {
            return indexOfElement((Transfer) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return lastIndexOfElement(null);
        }
        if (obj instanceof Transfer) {
            return lastIndexOfElement((Transfer) obj);
        }
        return -1;
    }

    public final Transfer getItem(int index) {
        return (Transfer) super.get(index);
    }

    @Override
    public final int size() {
        return count();
    }

    public TransferList(@NotNull AsyncServiceCalls2 service, @NotNull ScheduleFilter.ScheduleType type) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.service = service;
        this.type = type;
    }

    @NotNull
    public final ScheduleFilter.ScheduleType getType() {
        return this.type;
    }

    public Transfer removeAt(int index) {
        return (Transfer) super.remove(index);
    }

    // Untyped entry point of the superclass; forwards to the typed fetch below.
    @Override
    public TypedFuture fetchOperation(Object criteria) {
        return fetchOperation((IndexFetchCriteria) criteria);
    }

    @NotNull
    protected TypedFuture<TransferRecord> fetchOperation(@NotNull IndexFetchCriteria criteria) {
        Intrinsics.checkParameterIsNotNull(criteria, "criteria");
        TransferRequest2 request = new TransferRequest2();
        request.setPage(criteria.getPage());
        request.setPageSize(criteria.getPageSize());
        request.setScheduleType(this.type);
        request.setIncludeScheduled(true);
        TypedFuture<TransferRecord> getTransfersFuture = this.service.fetchListAsync(request, (Callback2) this);
        Intrinsics.checkExpressionValueIsNotNull(getTransfersFuture, "service.getTransfers(request, this)");
        return getTransfersFuture;
    }

    public int count() {
        return super.size();
    }

    public boolean containsElement(Transfer transfer) {
        return super.contains(transfer);
    }

    public int indexOfElement(Transfer transfer) {
        return super.indexOf(transfer);
    }

    public int lastIndexOfElement(Transfer transfer) {
        return super.lastIndexOf(transfer);
    }

    public boolean removeElement(Transfer transfer) {
        return super.remove(transfer);
    }
}
