/*
 * Secure profile activity that caches view lookups by id in a lazily created map and can empty
 * that cache.
 */
package app.core;

import android.view.View;

import java.util.HashMap;

public final class ProfileActivity extends SecureActivity {
    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        // A null result is stored too, but reads back as a miss, so an id with no view is looked
        // up again on each call.
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
