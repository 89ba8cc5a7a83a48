/*
 * Looks up the account opening page URL for an organisation code through the provider that
 * AsyncCallFactory supplies. Each lookup is wrapped in a Callable and handed to submit together
 * with the caller's callback, and the returned future stands for that pending lookup.
 */
package com.lanmetec.mbank.accountopening.service;

import java.util.concurrent.Callable;

import app.core.AccountOpeningProvider;
import app.core.AsyncCallFactory;
import app.core.Callback2;
import app.core.TypedFuture;

/**
 * Fetches the account opening page's URL off the main thread: the signed-on user's, or the
 * public one.
 */
public class AccountOpeningService extends AsyncCallFactory<AccountOpeningProvider> {

    public TypedFuture<String> fetchAuthenticated(final String orgCode, Callback2<String> callback) {
        return submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // getProvider() is called inside call(), so the provider is taken when the task
                // runs, not when it is submitted.
                return getProvider().getAuthenticatedUrl(orgCode);
            }
        }, callback);
    }

    public TypedFuture<String> fetchPublic(final String orgCode, Callback2<String> callback) {
        return submit(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getProvider().getUnauthenticatedUrl(orgCode);
            }
        }, callback);
    }
}
