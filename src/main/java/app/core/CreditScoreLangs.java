/*
 * Holds the lookup keys for credit score labels and shared error texts, and wraps the Lang lookup
 * so callers can pass a key with a default text.
 */
package app.core;

/**
 * lang keys and convenience lookup function for calling lang library
 */
public final class CreditScoreLangs {

    public static final String TITLE = "lang.creditscore.title";
    public static final String UNFAVORABLE = "lang.creditscore.label.unfavorable";
    public static final String FAIR = "lang.creditscore.label.fair";
    public static final String GOOD = "lang.creditscore.label.good";
    public static final String EXCELLENT = "lang.creditscore.label.excellent";
    public static final String DEFICIENT = "lang.creditscore.label.deficient";
    public static final String NOT_AVAILABLE = "lang.creditscore.label.notavailable";

    public static final String ERROR_TITLE = "lang.common.label.error";
    public static final String OK_MESSAGE = "lang.common.action.ok";
    public static final String DEFAULT_ERROR_MESSAGE = "lang.error.1010";

    /**
     * Single eager instance, returned by get; the private constructor keeps other instances from
     * being made.
     */
    public static final CreditScoreLangs INSTANCE = new CreditScoreLangs();

    private CreditScoreLangs() {}

    /**
     * Passes key and defaultValue straight to Lang.L and returns its result unchanged.
     */
    public static final String lang(String key, String defaultValue) {
        String value = Lang.L(key, defaultValue);
        return value;
    }

    public static final CreditScoreLangs get() {
        return INSTANCE;
    }
}
