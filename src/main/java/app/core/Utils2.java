/*
 * Declares no members, and its private constructor prevents instances.
 */
package app.core;

public final class Utils2 {
    private Utils2() {
    }
}
