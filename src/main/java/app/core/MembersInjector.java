package app.core;

/**
 * The SDK's name for Dagger's members injector (com.google.dagger:dagger): sets an object's
 * injected fields.
 */
public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
