package app.core;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Which features the signed-on user is entitled to. While disabled, nothing is gated.
 */
public class AccessManager implements IAccessManager {
    private static final AccessManager instance = new AccessManager();

    private final Set<String> features = new HashSet<String>();
    private final Set<String> activeFeatures = new HashSet<String>();
    private boolean enabled;
    private AccessLevel level = AccessLevel.NONE;
    private AccessType accessType;
    private AccessType requested;
    private AccessMode accessMode;

    public static AccessManager getInstance() {
        return instance;
    }

    public static AccessManager get() {
        return getInstance();
    }

    /**
     * The user's access entry for feature: while disabled, the app configuration's value of that
     * key, else defaultValue; while enabled, whether the feature is active.
     */
    public boolean isEnabled(String feature, boolean defaultValue) {
        return enabled ? isFeatureActive(feature) : AppConfig.getInstance().getBoolean(feature, defaultValue);
    }

    public boolean isEnabled(String feature) {
        return isEnabled(feature, false);
    }

    /** Whether the user is signed on: the same as {@link #isAuthenticated()}. */
    public boolean isLoggedIn() {
        return isAuthenticated();
    }

    /** Whether the user may use feature: always while disabled. */
    public boolean hasAccess(String feature) {
        return !enabled || hasFeature(feature);
    }

    /** Whether the user has feature; while disabled, defaultValue. */
    public boolean hasAccess(String feature, boolean defaultValue) {
        return enabled ? hasFeature(feature) : defaultValue;
    }

    /** Whether the app carries the plugin of that id. */
    public boolean isInstalled(String feature) {
        return PluginRegistry.getInstance().hasPlugin(feature);
    }

    /** Whether feature is withheld from the user: never while disabled. */
    public boolean isFeatureBlocked(String feature) {
        return !hasAccess(feature);
    }

    public void setAccessMode(AccessMode mode) {
        accessMode = mode;
    }

    public void setLevel(AccessLevel level) {
        this.level = level;
    }

    @Override
    public void setAccessType(AccessType type) {
        accessType = type;
    }

    @Override
    public AccessType getAccessType() {
        return accessType;
    }

    /**
     * Asks for the signed-on user's entitlements; while disabled, everything is allowed.
     */
    @Override
    public void checkAccess(Callback2<Object> callback) {
        callback.onSuccess(features);
    }

    /**
     * Marks that an action needs access of type until release.
     */
    @Override
    public void requestAccess(AccessType type) {
        requested = type;
    }

    @Override
    public void release() {
        requested = null;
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

    /**
     * Runs action when the user may use requirement: always while disabled or when nothing is
     * required, else only with that feature.
     */
    public void checkAccess(String requirement, Activity activity, Runnable action) {
        if (!enabled || requirement == null || hasFeature(requirement)) {
            action.run();
        }
    }

    public void requestAccess(String requirement, Context context, Runnable action) {
        checkAccess(requirement, context instanceof Activity ? (Activity) context : null, action);
    }

    public boolean isEntitled(String feature) {
        return hasAccess(feature);
    }

    public boolean isRestricted(String feature) {
        return isFeatureBlocked(feature);
    }

    public void requireAccess(String requirement, Activity activity, Runnable action) {
        checkAccess(requirement, activity, action);
    }

    /** Whether a signed-on session holds its token. */
    public boolean isAuthenticated() {
        return DigitalSession.getInstance().getToken() != null;
    }

    /** Whether the user may use feature: always while disabled. */
    public boolean isAccessible(String feature) {
        return !enabled || hasFeature(feature);
    }

    /** Whether feature is shown, usable or not. */
    public boolean isVisible(String feature) {
        return isAccessible(feature) || isFeatureActive(feature);
    }

    public boolean isAccessGranted(String feature) {
        return isAccessible(feature);
    }
}
