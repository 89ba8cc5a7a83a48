/*
 * Presents paged server data as a read-only List whose reads see only the items loaded so far.
 * fetch registers a listener and, unless the last page was seen or a load is running, marks the
 * list as fetching and calls the subclass's fetchPage. The subclass reports back through
 * applyResult or onFetchError. The end, failure and cancel paths empty the listener list, so a
 * listener hears about one fetch cycle and must register again for the next.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public abstract class PagedList<T> implements List<T> {

    public static final String PAGE_SIZE_PROP_KEY = "mbank.common.data.table.page.size";
    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Created lazily by getListeners() and used as its own lock wherever its entries are read or
     * changed.
     */
    private transient List<ListConfig> listeners;
    private volatile boolean fetching;
    private volatile boolean failed;
    private PagedList nextFetchedList;
    private Integer pageSize;
    /**
     * -1 means the total is unknown. While it is -1, hasMore is false because the loaded count is
     * never negative.
     */
    private int totalCount;
    private List<T> content;
    /**
     * Item count of the last page returned. It starts equal to pageSize, so a new list is not
     * treated as finished.
     */
    private Integer serverCount;
    private Integer start;

    public PagedList() {
        reset();
    }

    /**
     * Setting both values to size keeps isLastPage false before the first load: size 20 gives 20 <
     * 20, which is false.
     */
    public PagedList(int size) {
        this();
        setPageSize(size);
        setServerCount(size);
    }

    /**
     * getContent recreates an empty list on demand after content is nulled. Listeners, start and
     * nextFetchedList are left as they are.
     */
    protected void reset() {
        content = null;
        pageSize = defaultPageSize();
        totalCount = -1;
        serverCount = pageSize;
        fetching = false;
        failed = false;
    }

    public List<T> getContent() {
        if (content == null) {
            content = new ArrayList<>();
        }
        return content;
    }

    protected void setContent(List<T> content) {
        this.content = content;
    }

    protected List<ListConfig> getListeners() {
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        return listeners;
    }

    protected void addListener(ListConfig listener) {
        synchronized (getListeners()) {
            if (listener != null && !getListeners().contains(listener)) {
                getListeners().add(listener);
            }
        }
    }

    protected void removeListener(ListConfig listener) {
        synchronized (getListeners()) {
            if (listener != null && getListeners().contains(listener)) {
                getListeners().remove(listener);
            }
        }
    }

    public boolean hasListeners() {
        synchronized (getListeners()) {
            return !getListeners().isEmpty();
        }
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer size) {
        pageSize = size;
    }

    public int getTotalCount() {
        return totalCount;
    }

    protected void setTotalCount(int count) {
        totalCount = count;
    }

    public boolean isFetching() {
        return fetching;
    }

    public boolean isFailed() {
        return failed;
    }

    public int getLoadedCount() {
        return getContent().size();
    }

    public boolean hasMore() {
        return getLoadedCount() < getTotalCount();
    }

    protected Integer defaultPageSize() {
        return FeatureFlags.getInstance().getInt(PAGE_SIZE_PROP_KEY, DEFAULT_PAGE_SIZE);
    }

    public boolean isTotalKnown() {
        return getTotalCount() >= 0;
    }

    public boolean isLastPage() {
        // Both values are unboxed here, so a null page size or server count throws
        // NullPointerException. Example: page size 10 and a last page of 7 items gives 7 < 10, so
        // this is the last page.
        return getServerCount() < getPageSize();
    }

    public boolean canFetchMore() {
        return !isTotalKnown() || hasMore();
    }

    /**
     * addListener ignores null, so this loads with no new listener. Loaded content is kept, and
     * the next page is appended.
     */
    public void reload() throws Throwable {
        fetch(null);
    }

    public void fetch(ListConfig listener) throws Throwable {
        // Adding the listener first means it hears the end even when no load happens, and it joins
        // a load already running instead of starting a second one.
        addListener(listener);

        if (isLastPage()) {
            notifyFetchEnd();
        } else if (!fetching) {
            notifyFetchStart();
            try {
                // fetchPage must end by calling applyResult or onFetchError. Otherwise fetching
                // stays true, and later fetch calls only add listeners.
                fetchPage();
            } catch (Throwable e) {
                onFetchError(e);
            }
        }
    }

    /**
     * fetchPage is not interrupted; if it later calls applyResult, its items are still appended.
     */
    public void cancelFetch() {
        if (fetching) {
            notifyFetchCancelled();
        }
    }

    protected abstract void fetchPage() throws Throwable;

    protected void onInit() {}

    /**
     * Example: page size 10, total 25, a result of 10 items gives 10 loaded and server count 10,
     * so hasMore is true and isLastPage is false.
     */
    protected void applyResult(PageResult<T> result) {
        if (!result.getContent().isEmpty()) {
            getContent().addAll(result.getContent());
        }
        setTotalCount(result.getTotalCount());
        setServerCount(result.getServerCount());
        setStart(result.getStart());
        notifyFetchEnd();
    }

    protected void onFetchError(Throwable error) {
        notifyFetchFailed(error);
    }

    protected void notifyFetchStart() {
        fetching = true;
        if (hasListeners()) {
            synchronized (getListeners()) {
                for (ListConfig listener : getListeners()) {
                    listener.onFetchStart(this);
                }
            }
        }
    }

    protected void notifyFetchEnd() {
        fetching = false;
        if (hasListeners()) {
            synchronized (getListeners()) {
                // The list is copied and cleared before the callbacks run. A listener that calls
                // fetch from onFetchEnd therefore registers for the next cycle without disturbing
                // this loop, and the lock is reentrant on the same thread.
                List<ListConfig> notified = new ArrayList<>(getListeners());
                getListeners().clear();
                for (ListConfig listener : notified) {
                    listener.onFetchEnd(this);
                }
            }
        }
    }

    protected void notifyFetchFailed(Throwable error) {
        fetching = false;
        if (hasListeners()) {
            synchronized (getListeners()) {
                // The live list is iterated here, so a callback must not add or remove listeners,
                // or the LinkedList iterator throws ConcurrentModificationException.
                for (ListConfig listener : getListeners()) {
                    listener.onFetchFailed(this, error);
                }
                getListeners().clear();
            }
        }
    }

    protected void notifyFetchCancelled() {
        fetching = false;
        if (hasListeners()) {
            synchronized (getListeners()) {
                for (ListConfig listener : getListeners()) {
                    listener.onFetchCancelled(this);
                }
                getListeners().clear();
            }
        }
    }

    @Override
    public boolean contains(Object o) {
        // size() equals getLoadedCount(), not getTotalCount().
        return getContent().contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return getContent().containsAll(c);
    }

    @Override
    public T get(int index) {
        return getContent().get(index);
    }

    @Override
    public int indexOf(Object o) {
        return getContent().indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return getContent().isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        return getContent().iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return getContent().lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return getContent().listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int i) {
        return getContent().listIterator(i);
    }

    @Override
    public int size() {
        return getContent().size();
    }

    @Override
    public List<T> subList(int i1, int i2) {
        return getContent().subList(i1, i2);
    }

    @Override
    public Object[] toArray() {
        return getContent().toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return getContent().toArray(a);
    }

    @Override
    public boolean add(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int i, T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(int i, Collection<? extends T> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public T remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T set(int i, T t) {
        throw new UnsupportedOperationException();
    }

    public synchronized void setNextFetchedList(PagedList nextFetchedList) {
        this.nextFetchedList = nextFetchedList;
    }

    public synchronized PagedList getNextFetchedList() {
        return nextFetchedList;
    }

    public void setServerCount(Integer serverCount) {
        this.serverCount = serverCount;
    }

    public Integer getServerCount() {
        return serverCount;
    }

    private void setStart(Integer start) {
        this.start = start;
    }

    public Integer getStart() {
        return start;
    }
}
