package app.core;

/**
 * One page of an account's transactions that a search found.
 */
public class WorkSpecRecord extends PagedResponse<AccountTransaction> {
}
