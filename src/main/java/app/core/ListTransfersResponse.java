package app.core;

/**
 * A page of transfers, as the transfer server lists it.
 */
public class ListTransfersResponse extends TransferRecord {
}
