package app.core;

/**
 * The request of the deposit service's image save call; no screen makes it yet.
 */
public class TransferRequest {
}
