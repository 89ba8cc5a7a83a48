package app.core;

/**
 * The payee of the deposit service's payee call; no screen makes it yet.
 */
public class PayeeId {
}
