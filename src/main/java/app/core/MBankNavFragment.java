package app.core;

import android.view.View;

/**
 * A path's screen of the banking app.
 */
public class MBankNavFragment extends BaseNavFragment {

    public View _$_findCachedViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
