package app.core;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated.
 */
public final class StaticUtils {

    private StaticUtils() {
        //not allowed to instantiate this
    }
}
