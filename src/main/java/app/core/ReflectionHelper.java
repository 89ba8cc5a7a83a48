package app.core;

/**
 * Looks up the helper class that the asset readers call reflectively. Assets ship in plain form,
 * so every key leads to AssetStreams, which opens them as they are.
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    public static Object findClass(int a, char b, int c) {
        return AssetStreams.class;
    }

    public static Object resolveClass(int a, char b, int c) {
        return AssetStreams.class;
    }

    public static Object performReflection(int a, char b, int c) {
        return AssetStreams.class;
    }
}
