package app.core;

/**
 * An account balance in a balance capability payload.
 */
public class Balance {
}
