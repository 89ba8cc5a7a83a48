package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The app configuration's properties in the debug drawer, with the flags that override them.
 */
public class ConfigModule {
    private final List<DevProperty> properties = new ArrayList<DevProperty>();

    /** Every property of the configuration whose value is a flag, a text or a number. */
    public ConfigModule() {
        for (String key : new java.util.TreeSet<String>(AppConfig.getInstance().getKeys())) {
            Object value = AppConfig.getInstance().raw(key);
            if (value instanceof Boolean || value instanceof String || value instanceof Number) {
                properties.add(new DevProperty(key));
            }
        }
    }

    public List<DevProperty> getProperties() {
        return properties;
    }

    public void resetOverrides() {
        FeatureFlags.getInstance().clearOverrides();
    }
}
