/*
 * Runs a token request through the configured PaymentConverter off the caller's path by handing a
 * Callable to the inherited submit. The converter's convert result becomes the future's value and
 * is also passed to the given callback.
 */
package com.lanmetec.mbank.digitalreceipts.service;

import java.util.concurrent.Callable;

import app.core.AsyncCallFactory;
import app.core.PaymentConverter;
import app.core.GetAuthenticationTokenResponse;
import app.core.GetAuthenticationTokenRequest;
import app.core.Callback;
import app.core.TypedFuture;

public class DigitalReceiptsService extends AsyncCallFactory<PaymentConverter> {

    public DigitalReceiptsService() {
        super();

    }

    /**
     * The converter given here is what getConverter returns when the callable later runs.
     */
    public DigitalReceiptsService(PaymentConverter converter) {
        super(converter);
    }

    public TypedFuture<GetAuthenticationTokenResponse> getReceipts(final GetAuthenticationTokenRequest request, Callback<GetAuthenticationTokenResponse> callback) {
        return submit(new Callable<GetAuthenticationTokenResponse>() {
            @Override
            public GetAuthenticationTokenResponse call() throws Exception {
                return getReceipt();
            }

            public GetAuthenticationTokenResponse getReceipt() throws Exception {
                // The request is captured as final so the callable can read it when submit runs
                // it; anything convert throws leaves call as an exception.
                return getConverter().convert(request);
            }
        }, callback);
    }
}
