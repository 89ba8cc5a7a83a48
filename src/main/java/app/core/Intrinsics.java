package app.core;

/**
 * The SDK's name for kotlin.jvm.internal.Intrinsics' parameter check.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Refuses a null value for the named parameter, as Kotlin's checkParameterIsNotNull does. */
    public static void ᐝ(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, name);
    }
}
