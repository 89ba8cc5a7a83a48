package app.core;

/** A feature plugin the registry loads from plugins.json. */
public class PluginInfo {
}
