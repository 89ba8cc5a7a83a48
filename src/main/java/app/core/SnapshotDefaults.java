package app.core;

final class SnapshotDefaults {

    private static String defaultSnapshotId = "default-mobile-snapshot";

    /**
     * Resets the snapshot id to its default value.
     */
    public static void resetSnapshot() {
        // Must match the field initializer so a reset restores the starting value.
        defaultSnapshotId = "default-mobile-snapshot";
    }
}
