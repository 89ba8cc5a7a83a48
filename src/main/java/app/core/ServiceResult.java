package app.core;

/**
 * What a ServiceLauncher reports when it has started and a ProviderFactory creates.
 */
public class ServiceResult {
}
