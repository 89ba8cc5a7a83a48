/*
 * Holds no members; the private constructor prevents instantiation.
 */
package app.core;

public final class WorkUtils {

    private WorkUtils() {}
}
