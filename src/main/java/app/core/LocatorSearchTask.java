/*
 * Turns a date-range request into a provider search, using a TransferFilter fixed to the
 * ScheduleType given at construction.
 */
package app.core;

import app.core.ScheduleFilter.ScheduleType;

public class LocatorSearchTask extends CallbackResultAdapter {
    private SearchProvider provider;
    private ScheduleType listener;

    @Override
    protected TypedFuture createRequest(Object request) {
        // Casts the untyped request, so anything other than an IndexFetchCriteria fails with
        // ClassCastException here.
        return buildRequest((IndexFetchCriteria) request);
    }

    public LocatorSearchTask(SearchProvider provider, ScheduleType listener) {
        this.provider = provider;
        this.listener = listener;
    }

    protected TypedFuture<SearchResult> buildRequest(IndexFetchCriteria request) {
        TransferFilter filter = new TransferFilter();
        filter.setStartDate(request.getStartDate());
        filter.setEndDate(request.getEndDate());
        filter.setType(listener);
        filter.setEnabled(true);
        // Passes this task as the second argument, and every filter built here is enabled.
        return provider.search(filter, this); }

    public ScheduleType getListener() {
        return listener;
    }

}
