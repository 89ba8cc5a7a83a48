/*
 * Adds nothing to AuthCallback and inherits its behavior unchanged.
 */
package app.core;

public class PlaceholderModel extends AuthCallback {
}
