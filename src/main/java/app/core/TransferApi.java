package app.core;

/**
 * The transfer server's calls; each blocks until it is answered.
 */
public interface TransferApi {
    SubmitTransferResponse submitTransfer(SubmitTransferRequest request);

    UpdateTransferResponse updateTransfer(String passthruValues, UpdateTransferRequest request);

    FetchTransferResponse fetchTransfer(String passthruValues, FetchTransferRequest request);

    ListTransfersResponse listTransfers(String passthruValues, ListTransfersRequest request);

    ScheduleResponse fetchSchedule(ScheduleRequest request);
}
