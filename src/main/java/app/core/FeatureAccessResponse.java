/*
 * Response body that adds entitlement and feature-access lists to AuthCallback; each getter
 * creates an empty list on first read, so callers get a list rather than null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class FeatureAccessResponse extends AuthCallback {

    private List<Entitlement> entitlements;

    private List<FeatureAccess> features;

    public FeatureAccessResponse() {
    }

    /**
     * If the setter stored null, the next read replaces it with a new empty list, and later reads
     * return that same list.
     */
    public List<Entitlement> getEntitlements() {
        if(this.entitlements == null) {
            this.entitlements = new ArrayList<>();
        }

        return this.entitlements;
    }

    public void setEntitlements(List<Entitlement> entitlements) {
        this.entitlements = entitlements;
    }

    public List<FeatureAccess> getFeatures() {
        if(this.features == null) {
            this.features = new ArrayList<>();
        }

        return this.features;
    }

    public void setFeatures(List<FeatureAccess> features) {
        this.features = features;
    }
}
