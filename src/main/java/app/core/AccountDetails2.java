package app.core;

/**
 * An account's deposit history as the deposit service's history call gives it; no screen reads it
 * yet.
 */
public class AccountDetails2 {
}
