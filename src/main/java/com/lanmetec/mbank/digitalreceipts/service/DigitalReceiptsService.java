package com.lanmetec.mbank.digitalreceipts.service;

import java.util.concurrent.Callable;

import app.core.AsyncCallFactory;
import app.core.PaymentConverter;
import app.core.Receipt;
import app.core.ReceiptRequest;
import app.core.ServiceCallback;
import app.core.TypedFuture;

public class DigitalReceiptsService extends AsyncCallFactory<PaymentConverter> {

    public DigitalReceiptsService() {
        super();

    }

    public DigitalReceiptsService(PaymentConverter converter) {
        super(converter);
    }

    /**
     * The converter work is deferred into the Callable given to submit; request is final so the
     * anonymous class can capture it.
     */
    public TypedFuture<Receipt> getReceipts(final ReceiptRequest request, ServiceCallback<Receipt> callback) {
        return submit(new Callable<Receipt>() {
            @Override
            public Receipt call() throws Exception {
                return getReceipt();
            }

            public Receipt getReceipt() throws Exception {
                // getConverter() is read when the Callable runs, not when getReceipts is called.
                return getConverter().convert(request);
            }
        }, callback);
    }
}
