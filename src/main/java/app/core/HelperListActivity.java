package app.core;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * A list activity that creates its helper in onCreate() and destroys it in onDestroy().
 */
public abstract class HelperListActivity<H extends OrmLiteSqliteOpenHelper> extends ListActivity {

    /**
     * These fields are volatile so that writes made in the lifecycle methods are visible to other
     * threads calling getHelper.
     */
    private volatile H helper;

    private volatile boolean helperCreated = false;

    private volatile boolean helperDestroyed = false;

    /**
     * Throws if called before onCreate() or after onDestroy().
     *
     * @return The helper associated with this activity.
     */
    public H getHelper() {
        // The flags let the exception distinguish "before onCreate" from "after onDestroy".
        if (helper == null) {
            if (!helperCreated) {
                throw new IllegalStateException("A call has not been made to onCreate() yet so the helper is null");
            }
            if (helperDestroyed) {
                throw new IllegalStateException("A call to onDestroy has already been made and the helper cannot be used after that point");
            }
            throw new IllegalStateException("Helper is null for some unknown reason");
        }
        return helper;
    }

    /**
     * The component of this instance's helper.
     *
     * @return The component.
     */
    public ConnectionSource getComponent() {
        return getHelper().getConnectionSource();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The helper is created before super.onCreate so that code run during it can call
        // getHelper. The guard keeps a helper that already exists.
        if (helper == null) {
            helper = createHelper(this);
            helperCreated = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyHelper(helper);
        // This is set after destroyHelper clears the helper field, so getHelper reports that
        // destruction has already happened.
        helperDestroyed = true;
    }

    /**
     * Creates the helper used by this activity.
     *
     * @return The helper for this activity.
     */
    protected H createHelper(Context context) {
        // This is an unchecked cast; OpenHelperManager.getHelper must return an H.
        return (H) OpenHelperManager.getHelper(context);
    }

    /**
     * Destroy the helper used by this activity.
     */
    protected void destroyHelper(final H helper) {
        OpenHelperManager.releaseHelper();
        // getHelper relies on this null; overrides must clear the field too.
        this.helper = null;
    }
}
