package app.core;

/**
 * A check deposit as the deposit service's limits and state calls give it; no screen reads it yet.
 */
public class CheckDepositInfo {
}
