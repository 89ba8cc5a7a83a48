package app.core;

/**
 * A query's SQL and its argument count, and the binding of its arguments into an ArgBinder; the
 * same shape as androidx.sqlite's SupportSQLiteQuery.
 */
public interface QuerySource {

    String getSql();

    int getArgCount();

    void bindTo(ArgBinder binder);
}
