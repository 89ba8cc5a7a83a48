package app.core;

/**
 * Interface definition for a provider factory.
 */
public interface ProviderFactory extends Repository {

    /**
     * Creates a new provider given a provider type and its configuration object.
     *
     * @param providerType    type of provider to create.
     * @param providerConfig  provider configuration object.
     * @return                result object for the created provider.
     */
    ServiceResult createProvider(String providerType, ProviderConfig providerConfig);
}
