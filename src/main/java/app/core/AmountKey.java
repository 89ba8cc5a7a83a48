package app.core;

/**
 * The account details that hold amounts, by their keys.
 */
public enum AmountKey {
    AVAILABLE_BALANCE("availableBalance"),
    CURRENT_BALANCE("currentBalance");

    public final String key;

    AmountKey(String key) {
        this.key = key;
    }
}
