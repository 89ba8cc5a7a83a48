/*
 * Copies each configuration entry onto the target. A public one-argument setter named from the key
 * is tried first, for example key "timeout" leads to setTimeout; failing that, a field of that
 * name declared on the class or any superclass is set directly. Values are converted by convert
 * before being set. A failure on one key is logged and the remaining keys are still applied.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Applies a plugin configuration to an object's bean properties: setKey(value) where a setter
 * exists, else the field of that name. Numbers are converted to the property's type.
 */
public final class ConfigApplier {
    private static final Logger LOG = LoggerFactory.getLogger(ConfigApplier.class);

    private ConfigApplier() {
    }

    public static void apply(Object target, Map<String, Object> config) {
        for (Map.Entry<String, Object> e : config.entrySet()) {
            String key = e.getKey();
            // Built before the try, so an empty key throws StringIndexOutOfBoundsException out of
            // apply and stops the remaining entries; keys must be non-empty.
            String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            try {
                Method method = findSetter(target.getClass(), setter);
                if (method != null) {
                    method.invoke(target, convert(e.getValue(), method.getParameterTypes()[0]));
                    continue;
                }
                Field field = findField(target.getClass(), key);
                if (field != null) {
                    // The field may be private, so access has to be opened first.
                    field.setAccessible(true);
                    field.set(target, convert(e.getValue(), field.getType()));
                }
            } catch (Exception x) {
                LOG.warn("Unable to apply configuration " + key + " to " + target.getClass().getName(), x);
            }
        }
    }

    private static Method findSetter(Class<?> cls, String name) {
        // getMethods covers only public methods, inherited ones included. If several one-argument
        // overloads share the name, the first one returned is used.
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                return m;
            }
        }
        return null;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredField sees only the class's own fields, so the loop climbs to each
                // superclass in turn.
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException x) {
                // look further up
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            // Numbers are narrowed to the target type, e.g. 30.0 becomes 30 for an int or Integer
            // property.
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            } else if (type == long.class || type == Long.class) {
                return n.longValue();
            } else if (type == float.class || type == Float.class) {
                return n.floatValue();
            } else if (type == String.class) {
                return value.toString();
            }
        }
        // Only the text "true", in any letter case, gives true; any other text gives false.
        if (value instanceof String && (type == boolean.class || type == Boolean.class)) {
            return Boolean.valueOf((String) value);
        }
        // Other combinations, such as a Double for a double property, pass through unchanged and
        // may still fail in invoke or set.
        return value;
    }
}
