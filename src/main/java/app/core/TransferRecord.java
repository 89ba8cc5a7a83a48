package app.core;

/**
 * A page of transfers.
 */
public class TransferRecord extends PagedResponse<Transfer> {
}
