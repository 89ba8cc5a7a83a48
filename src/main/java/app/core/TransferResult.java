package app.core;

/**
 * The answer of the deposit service's image save call; no screen reads it yet.
 */
public class TransferResult {
}
