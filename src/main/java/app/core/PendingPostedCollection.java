/*
 * Presents pending and posted transactions as one paged list. Two PagedResult sources share the
 * repository, request type and parameters and differ only by status label, with pending chained to
 * posted. fetch pulls pages from pending until its last page and then from posted, recording the
 * source it used in state; setSource relies on that record to know which source to replace. Size,
 * content and paging flags combine both sources.
 */
package app.core;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class PendingPostedCollection extends CallbackResultAdapter {
    private PagedResult pending;
    private PagedResult posted;
    private Status state;

    public PendingPostedCollection(AsyncWorkRepository asyncWorkRepository, String requestType, Pair<String, String> requestParams) {
        this.pending = new PagedResult(asyncWorkRepository, requestType, requestParams, Status.PENDING.getLabel());
        this.posted = new PagedResult(asyncWorkRepository, requestType, requestParams, Status.POSTED.getLabel());
        // Posted is the end of the chain, so nothing follows it.
        this.posted.setNextFetchedList((PagedList) null);
        // Pending items are followed by posted ones
        this.pending.setNextFetchedList(this.posted);
    }

    @Override
    public int size() {
        return this.pending.size() + this.posted.size();
    }

    @Override
    public void fetch(ListConfig config) throws Throwable {
        // Once both sources are on their last page, fetch does nothing and state keeps its
        // previous value.
        if (!this.pending.isLastPage()) {
            this.state = Status.PENDING;
            this.pending.fetch(config);
        } else if (!this.posted.isLastPage()) {
            this.state = Status.POSTED;
            this.posted.fetch(config);
        }
    }

    /** The pending transactions loaded so far, then the posted ones. */
    @Override
    public List getContent() {
        List all = new ArrayList(this.pending.getContent());
        all.addAll(this.posted.getContent());
        return all;
    }

    @Override
    public boolean hasMore() {
        if (this.pending.hasMore()) {
            return true;
        }
        return this.posted.hasMore();
    }

    @Override
    public boolean isLastPage() {
        return this.pending.isLastPage() && this.posted.isLastPage();
    }

    /**
     * Before the first fetch state is null and the source is ignored; a source that is not a
     * PagedResult throws ClassCastException.
     */
    public void setSource(PagedList<AccountTransaction> source) {
        if (this.state == Status.PENDING) {
            this.pending = (PagedResult) source;
        } else if (this.state == Status.POSTED) {
            this.posted = (PagedResult) source;
        }
    }

    public Status getState() {
        return this.state;
    }

    public CallbackResultAdapter getPendingList() {
        return this.pending;
    }

    public CallbackResultAdapter getPostedList() {
        return this.posted;
    }

    protected TypedFuture<WorkSpecRecord> mapItem(IndexFetchCriteria position) {
        return null;
    }

    @Override
    protected TypedFuture adaptItem(Object position) {
        // The position must be an IndexFetchCriteria, or the cast throws ClassCastException.
        return mapItem((IndexFetchCriteria) position);
    }

    public enum Status {
        PENDING("pending"),
        POSTED("posted");
        
        /**
         * Passed to each source as its status parameter.
         */
        private String label;

        private Status(String label2) {
            this.label = label2;
        }

        public String getLabel() {
            return this.label;
        }
    }
}
