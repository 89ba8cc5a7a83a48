package app.core;

import java.util.HashSet;
import java.util.Set;

/**
 * Which features the signed-on user is entitled to. While disabled, nothing is gated.
 */
public class AccessManager {
    private static final AccessManager instance = new AccessManager();

    private final Set<String> features = new HashSet<String>();
    private final Set<String> activeFeatures = new HashSet<String>();
    private boolean enabled;
    private AccessLevel level = AccessLevel.NONE;

    public static AccessManager getInstance() {
        return instance;
    }

    public void setLevel(AccessLevel level) {
        this.level = level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasFeature(String feature) {
        return features.contains(feature);
    }

    public boolean isFeatureActive(String feature) {
        return activeFeatures.contains(feature);
    }
}
