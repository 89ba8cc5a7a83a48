/*
 * Describes one plugin entry: the class by name, how it is created, its ids and its configuration
 * map. A reader can fill it through the no-argument constructor and setters, and normalize then
 * defaults the kind and resolves the class name into a Class. That Class is transient, so
 * serializers that honor the modifier skip it. Equality and hashing compare the ids, class name,
 * kind and configuration, not the resolved type.
 */
package app.core;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * One plugins.json entry: the class to instantiate, how, under which keys, and its configuration.
 */
public class PluginDescriptor {
    private String id;
    private String[] ids;
    private String className;
    private DescriptorKind kind;
    private Map<String, Object> configuration;
    /**
     * Filled either by the two-argument constructor or by normalize, and cleared by setClassName.
     */
    private transient Class<?> type;

    public PluginDescriptor() {
    }

    public PluginDescriptor(DescriptorKind kind, Class<?> type) {
        this.kind = kind;
        this.type = type;
        this.className = type.getName();
    }

    /**
     * Fills the kind and resolves the class name; an unknown class leaves the type null.
     */
    public void normalize() {
        // A missing kind and UNKNOWN both become SINGLETON, so after normalize the kind is neither
        // null nor UNKNOWN.
        if (kind == null || kind == DescriptorKind.UNKNOWN) {
            kind = DescriptorKind.SINGLETON;
        }
        // Resolves only when no type is held, so setClassName, which clears type, makes the next
        // normalize look up the new name.
        if (type == null && className != null) {
            try {
                type = Class.forName(className);
            } catch (ClassNotFoundException x) {
                // A class that cannot be found leaves type null, so getType callers must handle
                // null.
                type = null;
            }
        }
    }

    public String[] getIds() {
        return ids;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Class<?> getType() {
        return type;
    }

    public DescriptorKind getKind() {
        return kind;
    }

    public void setKind(DescriptorKind kind) {
        this.kind = kind;
    }

    public String getName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
        this.type = null;
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Map<String, Object> configuration) {
        this.configuration = configuration;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PluginDescriptor)) {
            return false;
        }
        PluginDescriptor d = (PluginDescriptor) o;
        return Objects.equals(id, d.id) && Arrays.equals(ids, d.ids) && Objects.equals(className, d.className)
                && kind == d.kind && Objects.equals(configuration, d.configuration);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the ids by content, in step with the Arrays.equals comparison
        // above.
        return Objects.hash(id, Arrays.hashCode(ids), className, kind, configuration);
    }

    @Override
    public String toString() {
        // Gives for example "SINGLETON com.example.Foo #main", and drops the " #" part when id is
        // null.
        return kind + " " + className + (id == null ? "" : " #" + id);
    }
}
