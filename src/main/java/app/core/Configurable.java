package app.core;

import java.util.Map;

/**
 * A plugin that takes its configuration as a whole.
 */
public interface Configurable {

    void setConfiguration(Map<String, Object> configuration);
}
