/*
 * Repository sub-interface declaring request/response operations, each taking a request or form
 * object, with a language string or id added in three cases. Callers get a typed response model
 * back from each call.
 */
package app.core;

public interface AuthGateway extends Repository {

    SessionResponse openSession(final String lang, final RemoveStagedTransferRequest user);

    ScheduleHolder fetchProfile(final TransferBaseRequest request);

    DeviceCompat requestToken(final DeleteTransferRequest request);

    UpdateTransferResponse submitForm(final FormRequest recipe);

    ConfigResponse loadConfig(final ConfigRequest request);

    TransferRecord checkStatus(final TransferRequest2 request);

    SessionResponse closeSession(final RemoveStagedTransferRequest user);

    /**
     * Takes an id alongside the same FormRequest type that submitForm accepts.
     */
    UpdateTransferResponse updateForm(final String id, final FormRequest recipe);
}
