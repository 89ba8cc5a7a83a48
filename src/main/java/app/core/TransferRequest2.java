/*
 * Keeps the inherited start offset equal to page times count in either setter order: page 3 with
 * size 20 gives start 60. Before a size is set, setPage leaves start at 0.
 */
package app.core;

/**
 * A page of transfers to list, by page number and size.
 */
public class TransferRequest2 extends ListTransfersRequest {
    private int page;
    private boolean includeScheduled;

    public void setPage(int page) {
        this.page = page;
        start = count == null ? 0 : page * count;
    }

    public void setPageSize(int pageSize) {
        count = pageSize;
        start = page * pageSize;
    }

    public void setScheduleType(ScheduleFilter.ScheduleType type) {
        this.type = type;
    }

    public void setIncludeScheduled(boolean includeScheduled) {
        this.includeScheduled = includeScheduled;
    }
}
