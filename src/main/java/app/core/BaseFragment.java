package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * A path's screen that sets up its view from the path's input and offers one toolbar action.
 */
public abstract class BaseFragment extends MBankNavFragment {
    protected MenuItem menuItem;

    protected abstract void setupView(View view);

    protected abstract void clearState();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE,
                LocalizedStrings.get("lang.authentication.action.toolbarContinue", "CONTINUE"));
    }
}
