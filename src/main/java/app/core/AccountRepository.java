/*
 * Each method wraps one RestAccountRepository call in a Callable and submits it with the callback.
 * The call runs when the submitted task runs, not at once, and the returned future is the caller's
 * handle to it.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * Changes to the signed-on user's accounts, run off the main thread.
 */
public class AccountRepository extends AsyncCallFactory<RestAccountRepository> {

    /**
     * The request is captured by the Callable, so the service sees it as it stands when the task
     * runs.
     */
    public TypedFuture<AccountDetails> deleteAccount(final AccountDetailRequest request, Callback2<AccountDetails> callback) {
        return submit(new Callable<AccountDetails>() {
            @Override
            public AccountDetails call() {
                return getService().deleteAccount(request);
            }
        }, callback);
    }

    public TypedFuture<Account> addAccount(final ExternalAccountRequest request, Callback2<Account> callback) {
        return submit(new Callable<Account>() {
            @Override
            public Account call() {
                return getService().addAccount(request);
            }
        }, callback);
    }
}
