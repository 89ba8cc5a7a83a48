package app.core;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * A screen that a path id leads to: its title and the fragment that shows it.
 */
public interface LandingState extends Parcelable {

    String getId();

    String getTitleKey();

    String getTitleDefault();

    String getContentSource();

    String getTitle();

    Class<Fragment> getFragmentClass() throws ClassNotFoundException, ClassCastException;

    /**
     * The key under which the screen's input data is kept.
     */
    default String getKey() {
        return getId();
    }

    default String getTarget() {
        return getId();
    }

    default String getClassName() {
        return getContentSource();
    }
}
