package app.core;

/**
 * The device kinds the configuration service tells apart.
 */
public enum FormFactor {
    SMARTPHONE("smartphone");

    private final String value;

    FormFactor(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
