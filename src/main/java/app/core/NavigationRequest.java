/*
 * Mutable description of a navigation: a Route plus an optional tag and name. The constructors
 * chain, so passing a route and name sets both and leaves tag null.
 */
package app.core;

public class NavigationRequest {

    private Route route;
    private String tag;
    private String name;

    public NavigationRequest() {}

    public NavigationRequest(Route route) {
        this();
        setRoute(route);
    }

    public NavigationRequest(Route route, String name) {
        this(route);
        setName(name);
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An empty name still counts as present, since only null is checked.
     */
    public boolean hasName() {
        return getName() != null;
    }

}
