package app.core;

/**
 * The options a CursorFactory runs its queries with.
 */
public class QueryOptions {
}
