package app.core;

/**
 * The presenter that a check deposit account list (CheckDepositCallback.Listener) is given; nothing
 * implements that list yet.
 */
public interface CheckDepositParams {
}
