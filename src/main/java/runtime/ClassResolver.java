package runtime;

import app.core.ReflectionHelper;

/**
 * Looks up the helper class that the big-image region decoder and the asset image loader call
 * reflectively: the same lookup as the asset readers' ReflectionHelper, whose every key leads to
 * AssetStreams.
 */
public final class ClassResolver {

    private ClassResolver() {
    }

    public static Object resolveClass(int a, char b, int c) {
        return ReflectionHelper.resolveClass(a, b, c);
    }
}
