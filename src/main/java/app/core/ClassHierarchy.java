package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the supertypes of a class, superclasses first, then every interface, without Object.
 */
public final class ClassHierarchy {

    private ClassHierarchy() {
    }

    public static List<Class<?>> hierarchyOf(Class<?> cls) {
        List<Class<?>> types = new ArrayList<Class<?>>();
        for (Class<?> c = cls.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
            types.add(c);
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            addInterfaces(c, types);
        }
        return types;
    }

    private static void addInterfaces(Class<?> cls, List<Class<?>> types) {
        for (Class<?> i : cls.getInterfaces()) {
            // The contains check keeps an interface reached along two paths to one entry and stops
            // the recursion there.
            if (!types.contains(i)) {
                types.add(i);
                addInterfaces(i, types);
            }
        }
    }
}
