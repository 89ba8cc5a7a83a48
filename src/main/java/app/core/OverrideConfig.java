/*
 * ConfigPreferences of type "override" built on the Android platform context; getInstance returns
 * the instance held by PluginRegistry and creates and registers one when none is found.
 */
package app.core;

public class OverrideConfig extends ConfigPreferences {
    public static final String OVERRIDE_TYPE = "override";

    public OverrideConfig() {
        super(((AndroidPlatform) AppContext.getPlatform()).getContext(), OVERRIDE_TYPE);
    }

    public static OverrideConfig getInstance() {
        OverrideConfig config = PluginRegistry.getInstance().getPlugin(OverrideConfig.class);
        if (config == null) {
            config = new OverrideConfig();
            PluginRegistry.getInstance().register(config);
        }
        return config;
    }
}
