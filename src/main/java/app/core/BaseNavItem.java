package app.core;

/** A feature plugin the registry loads from plugins.json and hands to the screens that use it. */
public class BaseNavItem {
}
