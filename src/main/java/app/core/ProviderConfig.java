package app.core;

/**
 * The settings that a ProviderFactory creates a provider from.
 */
public class ProviderConfig {
}
