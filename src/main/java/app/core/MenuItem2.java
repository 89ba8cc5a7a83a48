/*
 * ManagedItem that stores its interface properties in fields with different names: label maps to
 * id, code to featureId, title to titleKey, subtitle to titleDefault, description to defaultImage
 * and summary to selectedImage. The two flags and the order are boxed, so "never set" can be told
 * apart from false or zero. Reads fall back to true and to DEFAULT_ORDER in that case. Items sort
 * ascending by position, and they move through a Parcel with a fixed field order shared by
 * writeToParcel and readFromParcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuItem2 implements ManagedItem {
    private String id;
    private String featureId;
    private String titleKey;
    private String titleDefault;
    private String defaultImage;
    private String selectedImage;
    /**
     * null means never set; isEnabled() and isEditable() then report true.
     */
    private Boolean enabled;
    private Boolean visible;
    private Integer order;

    public static final int DEFAULT_ORDER = 99;

    public MenuItem2() {
        super();
    }

    /**
     * The copy goes through the source's getters, so unset flags arrive as explicit true and an
     * unset order arrives as 99.
     */
    public MenuItem2(ManagedItem item) {
            this();
            setLabel(item.getLabel());
            setCode(item.getCode());
            setTitle(item.getTitle());
            setSubtitle(item.getSubtitle());
            setDescription(item.getDescription());
            setSummary(item.getSummary());
            setEnabled(item.isEnabled());
            setActive(item.isEditable());
            setPriority(item.getPosition());
    }

    @Override
    public String getLabel() {
        return id;
    }

    @Override
    public void setLabel(String id) {
        this.id = id;
    }

    @Override
    public String getCode() {
        return featureId;
    }

    @Override
    public void setCode(String featureId) {
        this.featureId = featureId;
    }

    @Override
    public String getTitle() {
        return titleKey;
    }

    @Override
    public void setTitle(String titleKey) {
        this.titleKey = titleKey;
    }

    @Override
    public String getSubtitle() {
        return titleDefault;
    }

    @Override
    public void setSubtitle(String titleDefault) {
        this.titleDefault = titleDefault;
    }

    @Override
    public String getDescription() {
        return defaultImage;
    }

    @Override
    public void setDescription(String defaultImage) {
        this.defaultImage = defaultImage;
    }

    @Override
    public String getSummary() {
        return selectedImage;
    }

    @Override
    public void setSummary(String selectedImage) {
        this.selectedImage = selectedImage;
    }

    /**
     * isEditable reads the visible field, which setActive writes.
     */
    @Override
    public boolean isEditable() {
        return visible == null || visible;
    }

    @Override
    public void setActive(boolean active) {
        visible = active;
    }

    @Override
    public boolean isEnabled() {
        return enabled == null || enabled;
    }

    @Override
    public void setEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public int getPosition() {
        return order == null ? DEFAULT_ORDER : order;
    }

    @Override
    public void setPriority(int priority) {
        order = priority;
    }

    @Override
    public int compareTo(ManagedItem o) {
        // Sorts ascending by position.
        return compareByOrder(o);
    }

    @Override
    public String getDisplayCode() {
        return Localizer.localize(getTitle(), getSubtitle());
    }

    /**
     * The result is a subtraction, so only its sign matters; positions 3 and an unset 99 give -96,
     * sorting the first item earlier.
     */
    public int compareByOrder(ManagedItem item) {
        return getPosition() - item.getPosition();
    }

    public MenuItem2(Parcel in) {
        this();
        readFromParcel(in);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        public MenuItem2 fromParcel(Parcel source) {
            return new MenuItem2(source);
        }

        public MenuItem2[] newArrayOf(int size) {
            return new MenuItem2[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes must stay in the same order as readFromParcel reads. Flags go out as single bytes, 1
     * or 0, so after a round trip null flags come back as explicit values.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getLabel());
        out.writeString(getCode());
        out.writeString(getTitle());
        out.writeString(getSubtitle());
        out.writeString(getDescription());
        out.writeString(getSummary());
        out.writeByte((byte) (isEnabled() ? 1 : 0));
        out.writeByte((byte) (isEditable() ? 1 : 0));
        out.writeInt(getPosition());
    }

    public void readFromParcel(Parcel in) {
        setLabel(in.readString());
        setCode(in.readString());
        setTitle(in.readString());
        setSubtitle(in.readString());
        setDescription(in.readString());
        setSummary(in.readString());
        setEnabled(in.readByte() != 0);
        setActive(in.readByte() != 0);
        setPriority(in.readInt());
    }

    /**
     * Null: an item has no value of its own.
     */
    @Override
    public String getValue() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    /**
     * Returns a plain MenuItem2 that holds only what the copy constructor reads; fields added by
     * subclasses are not carried over.
     */
    @Override
    public ManagedItem duplicate() {
        return new MenuItem2(this);
    }
}
