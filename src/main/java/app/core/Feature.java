package app.core;

/**
 * One feature of a FeatureGroup.
 */
public class Feature {
}
