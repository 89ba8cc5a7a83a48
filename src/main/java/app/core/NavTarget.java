/*
 * LandingState bean describing a screen: an id, a title key with its default text, and a content
 * source naming the fragment class to load. getTitle localizes the key, and getFragmentClass
 * resolves the class by name at call time. Parcelling carries the id, title key, title default and
 * content source in a fixed order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class NavTarget implements LandingState {

    private String id;
    private String titleKey;
    private String titleDefault;
    private String contentSource;
    /** The activity that hosts the fragment, where the configuration names one. */
    private String host;

    public NavTarget() {
        super();
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTitleKey() {
        return titleKey;
    }

    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    @Override
    public String getTitleDefault() {
        return titleDefault;
    }

    public void setTitleDefault(String titleDefault) {
        this.titleDefault = titleDefault;
    }

    @Override
    public String getContentSource() {
        return contentSource;
    }

    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }

    public String getHost() {
        return host;
    }

    @Override
    public String getTitle() {
        // The localized text for titleKey, with titleDefault passed as the fallback.
        return Localizer.localize(getTitleKey(), getTitleDefault());
    }

    @Override
    public Class<Fragment> getFragmentClass() throws ClassNotFoundException, ClassCastException {
        String fragmentPath = getContentSource();
        // A missing source is reported as ClassNotFoundException, so callers handle it the same
        // way as an unknown class name.
        if (fragmentPath == null) {
            throw new ClassNotFoundException();
        }

        // The generic cast is unchecked, so a loaded class that is not a Fragment is not rejected
        // here.
        return (Class<Fragment>) Class.forName(fragmentPath);
    }

    public NavTarget(Parcel in) {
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

        public NavTarget fromParcel(Parcel source) {
            return new NavTarget(source);
        }

        public NavTarget[] newArrayOf(int size) {
            return new NavTarget[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes must stay in the same order as readFromParcel reads.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getId());
        out.writeString(getTitleKey());
        out.writeString(getTitleDefault());
        out.writeString(getContentSource());
    }

    public void readFromParcel(Parcel in) {
        setId(in.readString());
        setTitleKey(in.readString());
        setTitleDefault(in.readString());
        setContentSource(in.readString());
    }
}
