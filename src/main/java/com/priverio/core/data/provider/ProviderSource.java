package com.priverio.core.data.provider;

/** Where a provider reads from: the server, the session's cache, or the server with the cache as fallback. */
public enum ProviderSource {
    API,
    CACHE,
    API_CACHE_FALLBACK
}
