package app.core;

/**
 * The access to one feature a FeatureAccessResponse lists.
 */
public class FeatureAccess {
}
