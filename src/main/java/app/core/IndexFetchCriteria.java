package app.core;

/**
 * Which page of a list to fetch, and how long a page is.
 */
public class IndexFetchCriteria {
    private Integer pageIndex;
    private final Integer pageSize;
    private String startDate;
    private String endDate;

    public IndexFetchCriteria(Integer pageIndex, Integer pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public Integer getPage() {
        return getPageIndex();
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /** The position of the page's first item in the whole list. */
    public Integer getOffset() {
        return pageIndex == null || pageSize == null ? null : pageIndex * pageSize;
    }

    public Integer getLimit() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
