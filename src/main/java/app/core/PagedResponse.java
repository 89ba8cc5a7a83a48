package app.core;

import java.util.List;

/**
 * A service answer that holds one page of a list and where that page lies.
 */
public class PagedResponse<T> {
    private List<T> data;
    private Paging paging;

    public List<T> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public static class Paging {
        private int totalCount;
        private int pageSize;
        private int pageNumber;

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }
    }
}
