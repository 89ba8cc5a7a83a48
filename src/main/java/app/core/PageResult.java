package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: its items, the list's total count, the page size and the page's number.
 */
public class PageResult<T> {
    private final List<T> content;
    private final int totalCount;
    private final int pageSize;
    private final int pageNumber;

    public PageResult(List<T> content, int totalCount, int pageSize, int pageNumber) {
        this.content = content == null ? new ArrayList<T>() : content;
        this.totalCount = totalCount;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    public List<T> getContent() {
        return content;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** How many items the server sent in this page. */
    public Integer getServerCount() {
        return content.size();
    }

    /** The position of the page's first item in the whole list. */
    public Integer getStart() {
        return pageNumber * pageSize;
    }
}
