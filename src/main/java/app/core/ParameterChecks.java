package app.core;

/**
 * The SDK's name for kotlin.jvm.internal.Intrinsics' parameter check.
 */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
