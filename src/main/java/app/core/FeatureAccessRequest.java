package app.core;

/**
 * What FeatureAccessService.fetchFeatureAccess is asked for.
 */
public class FeatureAccessRequest {
}
