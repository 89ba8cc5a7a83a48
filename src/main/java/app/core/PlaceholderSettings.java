/*
 * Empty subclass that adds nothing to SettingsBase.
 */
package app.core;

public class PlaceholderSettings extends SettingsBase {
}
