package app.core;

/**
 * A branch or ATM that the locator finds, with its distance from the place searched when one was
 * given.
 */
public class LocationDetail extends BaseModel {
    private String id;
    private String name;
    private String type;
    private String address;
    private Double distance;

    public enum Unit {
        MILES, KILOMETERS
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Double getDistance() {
        return distance;
    }
}
