package app.core;

/**
 * javax.inject's provider under a second name, as four of the SDK's injectors name it.
 */
public interface hC<T> extends javax.inject.Provider<T> {
}
