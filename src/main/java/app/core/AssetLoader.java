package app.core;

/**
 * Loads assets for a platform context.
 */
public interface AssetLoader {
}
