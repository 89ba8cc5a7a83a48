package app.core;

import android.app.Activity;

/**
 * A landing of the banking app that routes its own opening: its runnable is its navigation
 * action, which by default opens its path as DeferredNavLanding does. It names the feature it
 * opens; the landing list marks it initialized when the user opens it from there.
 */
public class MBankNavLanding extends DeferredNavLanding {
    private String featureId;

    public Runnable getNavigationAction(Activity activity) {
        return super.createRunnable(activity);
    }

    @Override
    public Runnable createRunnable(Activity activity) {
        return getNavigationAction(activity);
    }

    /**
     * Its path, kept as NavLanding keeps it.
     */
    @Override
    public String getTarget() {
        return getCode();
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public void setVisible(boolean visible) {
        setActive(visible);
    }
}
