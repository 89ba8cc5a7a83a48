/*
 * Repository contract that takes a feature-access request and returns its response directly.
 */
package app.core;

public interface FeatureAccessService extends Repository {
   FeatureAccessResponse fetchFeatureAccess(FeatureAccessRequest request);
}
