package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Another name for the lifecycle library's view-model lookup.
 */
public final class ViewModelLocator {

    private ViewModelLocator() {
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity);
    }
}
