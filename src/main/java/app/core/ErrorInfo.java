package app.core;

/**
 * One message of a service's error answer: the feature (error domain), its code, level and text.
 */
public class ErrorInfo {
    private String feature;
    private Integer code;
    private MessageLevel type;
    private String value;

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

    public MessageLevel getType() {
        return type;
    }

    public void setType(MessageLevel type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
