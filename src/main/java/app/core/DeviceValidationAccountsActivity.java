package app.core;

import android.view.View;

import java.util.HashMap;

/**
 * The device validation accounts screen.
 */
public final class DeviceValidationAccountsActivity extends BaseActivity2 {
    /** HashMap of cached views */
    private HashMap mCache;

    /**
     * The cache is created on first use. A null lookup is also stored, so a missing id calls
     * findViewById again on every request.
     */
    public View getViewById(int id) {
        if (this.mCache == null) {
            this.mCache = new HashMap();
        }

        View view = (View)this.mCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.mCache.put(id, view);
        }

        return view;
    }

    /**
     * Call this after the views are replaced; otherwise old cached views keep being returned.
     */
    public void clearViewCache() {
        if (this.mCache != null) {
            this.mCache.clear();
        }

    }
}
