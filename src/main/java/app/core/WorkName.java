package app.core;

/**
 * A search of one account's transactions.
 */
public class WorkName {
}
