package app.core;

/**
 * One page of the signed-on user's accounts.
 */
public class AccountResponse extends PagedResponse<Account> {
}
