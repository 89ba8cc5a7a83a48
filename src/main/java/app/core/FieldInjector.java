package app.core;

/**
 * The capture module's name for Toothpick 1.x's MemberInjector: sets the injected fields of an object.
 */
public interface FieldInjector<T> {
    void inject(T target, InjectionScope scope);
}
