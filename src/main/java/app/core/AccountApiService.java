package app.core;

/**
 * The managed-account service: account lists and one account's details.
 */
public interface AccountApiService {
    AccountList fetchAccounts(AccountListRequest request);

    AccountDetails3 fetchAccountDetails(AccountDetailRequest request);
}
