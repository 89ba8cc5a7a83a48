/*
 * Maps the gateway's calls onto the TransferService plugin's transfer calls: schedule fetch,
 * transfer fetch, list and update, each blocking and returning the plugin's answer. The
 * configuration call has no counterpart and throws UnsupportedOperationException.
 */
package app.core;

/**
 * The transfer gateway that the asynchronous transfer calls run through, on the transfer server's
 * REST client (the TransferService plugin).
 */
public class RestTransferGateway implements AuthGateway {

    /**
     * Looks up the plugin on each call and uses it through its TransferApi type.
     */
    private TransferApi api() {
        return PluginRegistry.getInstance().getPlugin(TransferService.class);
    }

    @Override
    public SessionResponse openSession(String lang, RemoveStagedTransferRequest user) {
        return closeSession(user);
    }

    @Override
    public ScheduleHolder fetchProfile(TransferBaseRequest request) {
        // A request that is not a ScheduleRequest is replaced by an empty ScheduleRequest, so none
        // of its own fields are sent.
        return api().fetchSchedule(request instanceof ScheduleRequest ? (ScheduleRequest) request : new ScheduleRequest());
    }

    @Override
    public DeviceCompat requestToken(DeleteTransferRequest request) {
        return api().fetchTransfer(null, request);
    }

    @Override
    public UpdateTransferResponse submitForm(FormRequest recipe) {
        // The recipe must be an UpdateTransferRequest; any other FormRequest makes the cast throw
        // ClassCastException.
        return api().updateTransfer(null, (UpdateTransferRequest) recipe);
    }

    @Override
    public ConfigResponse loadConfig(ConfigRequest request) {
        throw new UnsupportedOperationException("The transfer server has no configuration call");
    }

    @Override
    public TransferRecord checkStatus(TransferRequest2 request) {
        return api().listTransfers(null, request);
    }

    /**
     * Removes a staged transfer.
     */
    @Override
    public SessionResponse closeSession(RemoveStagedTransferRequest user) {
        DeleteTransferRequest request = new DeleteTransferRequest();
        // Only the staged transfer's id is carried over. The fetch result is dropped and an empty
        // SessionResponse is returned.
        request.setTransferId(user.getTransfer().getId());
        api().fetchTransfer(null, request);
        return new SessionResponse();
    }

    @Override
    public UpdateTransferResponse updateForm(String id, FormRequest recipe) {
        UpdateTransferRequest request = (UpdateTransferRequest) recipe;
        // Marks the caller's request object as an update before sending it; the id argument is not
        // read here.
        request.setUpdate(true);
        return api().updateTransfer(null, request);
    }
}
