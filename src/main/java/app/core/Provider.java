package app.core;

/**
 * The SDK's name for javax.inject's provider: hands out one binding.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
