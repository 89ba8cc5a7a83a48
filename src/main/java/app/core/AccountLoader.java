/*
 * Loads an account for a region context through the account service. It works either
 * asynchronously, via submit with a callback and a returned future, or synchronously on the
 * caller's thread.
 */
package app.core;

import java.util.concurrent.Callable;

public class AccountLoader extends AsyncCallFactory<AccountService> {

    public static final String SCHEME = "finx://";

    public TypedFuture<Account> loadAccount(final RegionContext context, Callback2<Account> callback) {
        return submit(new Callable<Account>() {
            @Override
            public Account call() throws Exception {
                return load();
            }

            public Account load() throws Exception {
                return getService().loadAccount(context);
            }
        }, callback);
    }

    public Account loadAccount(RegionContext context) {
        return getService().loadAccount(context);
    }

}
