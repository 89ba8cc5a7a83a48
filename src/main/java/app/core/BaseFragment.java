package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * A path's screen that sets up its view from the path's input and offers one toolbar action;
 * a filter screen hands its filter back.
 */
public abstract class BaseFragment extends MBankNavFragment {
    protected MenuItem menuItem;

    protected void setupView(View view) {
    }

    protected void clearState() {
    }

    /**
     * The filter is chosen: it goes back to the screen that asked for it.
     */
    protected void processFilter(FilterRequest filter) {
        NavigationHelper.replaceWithArg(getActivity(), filter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE,
                LocalizedStrings.get("lang.authentication.action.toolbarContinue", "CONTINUE"));
    }
}
