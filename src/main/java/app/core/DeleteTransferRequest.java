package app.core;

/**
 * The transfer to cancel.
 */
public class DeleteTransferRequest extends FetchTransferRequest {
}
