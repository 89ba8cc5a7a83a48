package app.core;

/**
 * The parent of a module's screens, such as BaseScreen2.
 */
public class BaseModule {
}
