/*
 * Plain holder that pairs a title with its list of Feature items; both fields stay null until set.
 */
package app.core;

import java.util.List;

public class FeatureGroup{

    private String title;
    private List<Feature> features;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }
}
