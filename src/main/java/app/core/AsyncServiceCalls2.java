/*
 * Wraps blocking AuthGateway calls so each can be started asynchronously. Every public method
 * captures its arguments as final values, builds an anonymous Callable around one gateway call,
 * and passes that Callable and the caller's Callback2 to the inherited runAsync. The TypedFuture
 * that runAsync returns is what the method returns. The gateway is read through getGateway() when
 * the Callable runs, not when the method is called. The Callables are raw, so call() returns
 * Object, and a typed inner method fixes the static type of the gateway result.
 */
package app.core;

import java.util.concurrent.Callable;

public class AsyncServiceCalls2 extends AsyncCallFactory<AuthGateway> {

    /**
     * Uses the superclass's no-argument constructor, so that constructor decides what getGateway()
     * returns later.
     */
    public AsyncServiceCalls2() {
        super();
    }

    /**
     * Hands the gateway to the superclass, and every call below reads it back through
     * getGateway().
     */
    public AsyncServiceCalls2(final AuthGateway gateway) {
        super(gateway);
    }

    /**
     * The Callable's result is the ScheduleHolder from the gateway's fetchProfile, given the
     * request unchanged.
     */
    public TypedFuture<ScheduleHolder> fetchDetailAsync(final TransferBaseRequest request,
                                                   Callback2<ScheduleHolder> callback) {
        return runAsync(new Callable() {
            @Override
            public Object call() throws Exception {
                // call() delegates to a typed helper, so the gateway's return type is checked even
                // though the raw Callable returns Object.
                return fetchProfile();
            }

            // getGateway() is evaluated only when the Callable runs, so the gateway set at that
            // moment is used.
            public ScheduleHolder fetchProfile() throws Exception {
                return getGateway().fetchProfile(request);
            }
        }, callback);
    }

    /**
     * Same pattern, with the gateway's checkStatus on the TransferRequest2 giving the
     * TransferRecord.
     */
    public TypedFuture<TransferRecord> fetchListAsync(final TransferRequest2 request,
                                                 Callback2<TransferRecord> callback) {
        return runAsync(new Callable() {
            @Override
            public Object call() throws Exception {
                return checkStatus();
            }

            public TransferRecord checkStatus() throws Exception {
                return getGateway().checkStatus(request);
            }
        }, callback);
    }

    /**
     * Same pattern, with the gateway's loadConfig on the ConfigRequest giving the LoadedConfig.
     */
    public TypedFuture<LoadedConfig> fetchItemAsync(final ConfigRequest request,
                                               Callback2<LoadedConfig> callback) {
        return runAsync(new Callable() {
            @Override
            public Object call() throws Exception {
                return loadConfig();
            }

            public LoadedConfig loadConfig() throws Exception {
                return getGateway().loadConfig(request);
            }
        }, callback);
    }

    /**
     * Same pattern, with the gateway's closeSession on the RemoveStagedTransferRequest giving a
     * Session.
     */
    public TypedFuture<Session> fetchPayeeAsync(final RemoveStagedTransferRequest request,
                                            Callback2<Session> callback) {
        return runAsync(new Callable() {
            @Override
            public Object call() throws Exception {
                return closeSession();
            }

            public Session closeSession() throws Exception {
                return getGateway().closeSession(request);
            }
        }, callback);
    }

    /**
     * This is the keyed variant: the key and the request are both captured and passed to
     * openSession in that order.
     */
    public TypedFuture<Session> fetchPayeeByKeyAsync(final String key, final RemoveStagedTransferRequest request,
                                                 Callback2<Session> callback) {
        return runAsync(new Callable() {
            @Override
            public Object call() throws Exception {
                return openSession();
            }

            public Session openSession() throws Exception {
                return getGateway().openSession(key, request);
            }
        }, callback);
    }

    /**
     * Same pattern, with the gateway's submitForm on the form giving an UpdateTransferResponse.
     */
    public TypedFuture<UpdateTransferResponse> fetchRecordAsync(final TransferForm form,
                                                           Callback2<UpdateTransferResponse> callback) {
        return runAsync(new Callable() {
            @Override
            public Object call() throws Exception {
                return submitForm();
            }

            public UpdateTransferResponse submitForm() throws Exception {
                return getGateway().submitForm(form);
            }
        }, callback);
    }

    /**
     * This is the keyed variant of the form call: updateForm receives the key first and then the
     * form.
     */
    public TypedFuture<UpdateTransferResponse> fetchRecordByKeyAsync(final String key, final TransferForm form,
                                                                Callback2<UpdateTransferResponse> callback) {
        return runAsync(new Callable() {
            @Override
            public Object call() throws Exception {
                return updateForm();
            }

            public UpdateTransferResponse updateForm() throws Exception {
                return getGateway().updateForm(key, form);
            }
        }, callback);
    }

    /**
     * Same pattern, with the gateway's requestToken on the DeleteTransferRequest giving a
     * DeviceCompat.
     */
    public TypedFuture<DeviceCompat> fetchConfigAsync(final DeleteTransferRequest request,
                                               Callback2<DeviceCompat> callback) {
        return runAsync(new Callable() {
            @Override
            public Object call() throws Exception {
                return requestToken();
            }

            public DeviceCompat requestToken() throws Exception {
                return getGateway().requestToken(request);
            }
        }, callback);
    }
}
