package app.core;

/**
 * The base of a screen's settings.
 */
public class SettingsBase {
}
