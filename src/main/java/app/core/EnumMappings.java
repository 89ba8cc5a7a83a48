package app.core;

/**
 * Switch mapping table for {@link MessageLevel} constants.
 */
public final class EnumMappings {
    /**
     * Sized by the number of MessageLevel constants. Only informational maps to 1; every other level
     * stays 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[MessageLevel.values().length];

    static {
        $EnumSwitchMapping$0[MessageLevel.informational.ordinal()] = 1;
    }
}
