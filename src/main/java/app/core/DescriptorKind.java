package app.core;

/**
 * How a plugin descriptor is instantiated: one cached instance, a new one each time, or the
 * class itself.
 */
public enum DescriptorKind {
    SINGLETON, FACTORY, CLASS, UNKNOWN;

    public static DescriptorKind parse(String value) {
        for (DescriptorKind kind : values()) {
            if (kind.name().equalsIgnoreCase(value)) {
                return kind;
            }
        }
        return UNKNOWN;
    }
}
