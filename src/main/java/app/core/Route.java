package app.core;

/**
 * The destination a NavigationRequest carries.
 */
public class Route {
}
