package app.core;

/**
 * A source of a list that is read a slice at a time: the list's items from the request's offset,
 * at most its limit of them, come back through the callback.
 */
public interface IndexRepository {
    TypedFuture<PayeeList> fetch(IndexRequest request, Callback2 callback);
}
