/*
 * Carries location-search parameters on top of BaseCriteria: coordinates, a LocationDetail.Unit,
 * keywords and a boolean flag.
 */
package app.core;

public class LocatorSearchRequest extends BaseCriteria {
    /**
     * Coordinates are stored as doubles but read back only as strings via String.valueOf, so 40.5
     * gives "40.5". If never set, they read as "0.0".
     */
    private double latitude;
    private double longitude;
    private LocationDetail.Unit unit;
    private String keywords;
    private boolean isCCASearchLocator;

    public String getLatitudeString() {
        return String.valueOf(latitude);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLongitudeString() {
        return String.valueOf(longitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LocationDetail.Unit getUnit() {
        return unit;
    }

    public void setUnit(LocationDetail.Unit unit) {
        this.unit = unit;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isCCASearchLocator() {return isCCASearchLocator;}

    public void setCCASearchLocator(boolean CCASearchLocator) {isCCASearchLocator = CCASearchLocator;}
}
