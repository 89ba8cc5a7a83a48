package app.core;

/**
 * One entitlement of a FeatureAccessResponse.
 */
public class Entitlement {
}
