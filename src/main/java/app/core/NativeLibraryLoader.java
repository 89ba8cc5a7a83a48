package app.core;

/** Loads OpenCV's native library, from the served openpnp jar's copy for this machine. */
public final class NativeLibraryLoader {
    private static boolean loaded;

    private NativeLibraryLoader() {
    }

    public static synchronized void load() {
        if (!loaded) {
            nu.pattern.OpenCV.loadLocally();
            loaded = true;
        }
    }
}
