package app.core;

/**
 * A request for a slice of a list: the position of its first item and how many items at most.
 */
public class IndexRequest {
    private Integer offset;
    private Integer limit;

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
