package app.core;

/**
 * The deposit whose state the deposit service's state call asks for; no screen makes it yet.
 */
public class DepositInfo {
}
