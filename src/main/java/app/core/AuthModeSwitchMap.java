/*
 * Holds four lookup tables, indexed by AuthMode ordinal, that turn an AuthMode into a small case
 * number. In each table PASSCODE maps to 1 and FINGERPRINT to 2, and any other constant keeps the
 * int default of 0. The static initializer fills all four tables once, with identical contents.
 */
package app.core;

@CompilerMetadata(version = {1, 0, 3}, kind = 3, flags = {1, 1, 15})
public final class AuthModeSwitchMap {
    // Sized to the number of AuthMode constants, so a constant added later gets a slot holding 0
    // until it is mapped.
    public static final int[] $EnumSwitchMapping$0 = new int[AuthMode.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        $EnumSwitchMapping$0[AuthMode.PASSCODE.ordinal()] = 1;
        $EnumSwitchMapping$0[AuthMode.FINGERPRINT.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[AuthMode.values().length];
        $EnumSwitchMapping$1[AuthMode.PASSCODE.ordinal()] = 1;
        $EnumSwitchMapping$1[AuthMode.FINGERPRINT.ordinal()] = 2;
        $EnumSwitchMapping$2 = new int[AuthMode.values().length];
        $EnumSwitchMapping$2[AuthMode.PASSCODE.ordinal()] = 1;
        $EnumSwitchMapping$2[AuthMode.FINGERPRINT.ordinal()] = 2;
        $EnumSwitchMapping$3 = new int[AuthMode.values().length];
        $EnumSwitchMapping$3[AuthMode.PASSCODE.ordinal()] = 1;
        $EnumSwitchMapping$3[AuthMode.FINGERPRINT.ordinal()] = 2;
    }
}
