/*
 * Adapts the blocking DeviceRestContract calls to callback form. Each public method wraps one
 * contract call in a Callable and hands it to run, which executes it through CallableTask and
 * routes the outcome to the caller's Callback. A null answer from the contract is thrown as a
 * ServiceException instead of being returned as a result.
 */
package app.core;

import com.lanmetec.cpf.service.ServiceException;

import java.util.concurrent.Callable;

/**
 * The device service for the settings screens: each DeviceRestClient call runs off the main
 * thread and answers the callback on it; a call without an answer fails.
 */
public class DeviceRestService implements DeviceRegistrationService {

    /**
     * Looks the contract up in the plugin registry on every call rather than keeping it, so each
     * request uses whatever implementation is registered at that moment.
     */
    private static DeviceRestContract client() {
        return PluginRegistry.getInstance().getPlugin(DeviceRestContract.class);
    }

    private static <T> void run(final Callable<T> call, final Callback<T> callback) {
        new CallableTask<T>(new Callable<T>() {
            @Override
            public T call() throws Exception {
                T result = call.call();
                // Throwing here turns a failed call into an error carrying the localized
                // service-unavailable text, instead of passing null on as a success.
                if (result == null) {
                    throw new ServiceException(12, Localizer.get("lang.common.message.error.service", "The service is not available. Please try again later."));
                }
                return result;
            }
        }, new Callback2<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                // Callback2 reports errors as onError, and the caller's Callback names the same
                // case onFailure.
                callback.onFailure(e);
            }
        }).execute();
    }

    @Override
    public void registerDevice(final DeviceRegistrationRequest request, Callback<DeviceRegistrationResponse> callback) {
        run(new Callable<DeviceRegistrationResponse>() {
            @Override
            public DeviceRegistrationResponse call() {
                return client().registerDevice(request);
            }
        }, callback);
    }

    @Override
    public void loadPasscode(final String installId, Callback<DevicePasscodeResponse> callback) {
        run(new Callable<DevicePasscodeResponse>() {
            @Override
            public DevicePasscodeResponse call() {
                return client().getPasscode(installId);
            }
        }, callback);
    }

    @Override
    public void updatePasscode(final String installId, final Passcode passcode, Callback<DevicePasscodeResponse> callback) {
        run(new Callable<DevicePasscodeResponse>() {
            @Override
            public DevicePasscodeResponse call() {
                return client().setPasscode(installId, passcode);
            }
        }, callback);
    }
}
