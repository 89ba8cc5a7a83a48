package app.core;

/**
 * The capture module's name for Toothpick 1.x's Factory: builds one type for a scope.
 */
public interface InstanceFactory<T> {
    T createInstance(InjectionScope scope);

    InjectionScope getTargetScope(InjectionScope scope);

    boolean hasScopeAnnotation();

    boolean hasProvidesSingletonInScopeAnnotation();
}
