package app.core;

/**
 * Dagger's members injector under a second name, as four of the SDK's injectors name it.
 */
public interface fJ<T> extends dagger.MembersInjector<T> {
}
