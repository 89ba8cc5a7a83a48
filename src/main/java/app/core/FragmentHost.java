package app.core;

import androidx.fragment.app.Fragment;

/**
 * An activity that knows which of its fragments is started.
 */
public interface FragmentHost {

    void setCurrentFragment(Fragment fragment);
}
