package app.core;

/**
 * The request of the deposit service's limits call; no screen makes it yet.
 */
public class CheckDepositRequest2 {
}
