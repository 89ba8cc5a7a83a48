/*
 * Plain holder for a feature id and a form factor string. Both stay null until set, and the
 * setters do no checking.
 */
package app.core;

public class FeatureConfig {
    private String featureId;
    private String formFactor;
    public String getFeatureId() {
        return featureId;
    }
    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }
    public String getFormFactor() {
        return formFactor;
    }
    public void setFormFactor(String formFactor) {
        this.formFactor = formFactor;
    }
}
