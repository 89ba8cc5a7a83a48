package app.core;

/**
 * The request of the deposit service's settings call; no screen makes it yet.
 */
public class DepositRequest {
}
