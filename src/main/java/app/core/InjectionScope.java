package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The capture module's name for Toothpick 1.x's Scope, in its plainest working form: a type is
 * built by the factory bound to it, or else by its generated {@code Type$$Factory}; the object
 * built then gets its fields from its generated {@code Type$$MemberInjector}, if any.
 */
public class InjectionScope {
    private final Map<Class<?>, Object> bindings = new HashMap<>();

    /** Binds a type to a factory, or to one instance that every request gets. */
    public <T> InjectionScope bind(Class<T> type, Object factoryOrInstance) {
        bindings.put(type, factoryOrInstance);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getInstance(Class<T> type) {
        Object bound = bindings.get(type);
        if (bound != null && !(bound instanceof InstanceFactory)) {
            return (T) bound;
        }
        InstanceFactory<T> factory = bound != null ? (InstanceFactory<T>) bound : (InstanceFactory<T>) generated(type, "$$Factory");
        if (factory == null) {
            throw new IllegalStateException("No binding for " + type.getName());
        }
        return factory.createInstance(factory.getTargetScope(this));
    }

    /** Sets the injected fields of an object through its generated member injector. */
    @SuppressWarnings("unchecked")
    public <T> T inject(T target) {
        FieldInjector<T> injector = (FieldInjector<T>) generated(target.getClass(), "$$MemberInjector");
        if (injector != null) {
            injector.inject(target, this);
        }
        return target;
    }

    private static Object generated(Class<?> type, String suffix) {
        try {
            return Class.forName(type.getName() + suffix).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
