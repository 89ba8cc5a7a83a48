/*
 * Mutable bean for one message: a feature name, a code, its text value and a MessageLevel type,
 * each null until set.
 */
package app.core;

public class ServerMessage {
    private String feature;
    /**
     * Boxed Integer, so a missing code stays null rather than zero.
     */
    private Integer code;
    private String value;
    private MessageLevel type;

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public MessageLevel getType() {
        return type;
    }

    public void setType(MessageLevel type) {
        this.type = type;
    }
}
