/*
 * Holds the criteria for listing transfers: a schedule type, a date range, a paging window of
 * start and count, and flags for refreshing the cache and for credit cards only. It exposes
 * getters only.
 */
package app.core;

/**
 * Which page of which transfers to list.
 */
public class ListTransfersRequest extends BaseModel {
    protected ScheduleFilter.ScheduleType type;
    private String startDate;
    private String endDate;
    /**
     * start and count are boxed and get no default here, so their getters return null until they
     * are set.
     */
    protected Integer start;
    protected Integer count;
    private Boolean refreshCache;
    private Boolean creditCardOnly;

    public ScheduleFilter.ScheduleType getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getStart() {
        return start;
    }

    public Integer getCount() {
        return count;
    }

    public Boolean getRefreshCache() {
        return refreshCache;
    }

    public Boolean isCreditCardOnly() {
        return creditCardOnly;
    }
}
