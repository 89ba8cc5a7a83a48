/*
 * Data holder on BaseModel with four string properties (name, value, entitlement and message),
 * each with a getter and a setter. Values are stored without checks and start as null until set.
 */
package app.core;

public class PermissionInfo extends BaseModel {
    private String entitlement;
    private String message;
    private String name;
    private String value;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEntitlement() {
        return this.entitlement;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
