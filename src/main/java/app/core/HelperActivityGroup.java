/*
 * Ties one ORMLite helper to an ActivityGroup's lifecycle. onCreate obtains the helper before
 * calling super.onCreate, and onDestroy releases it after super.onDestroy. getHelper returns the
 * helper only between these points; at any other time it throws. The exception message comes from
 * the volatile created and destroyed flags, which record where in the lifecycle the group is.
 * getComponent reaches the ConnectionSource through getHelper, so it obeys the same window.
 */
package app.core;

import android.app.ActivityGroup;
import android.content.Context;
import android.os.Bundle;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * Base for activity groups that own one helper from OpenHelperManager between onCreate and onDestroy.
 */
public abstract class HelperActivityGroup<H extends OrmLiteSqliteOpenHelper> extends ActivityGroup {

    private volatile boolean created;
    private volatile boolean destroyed;
    private volatile H helper;

    public H getHelper() {
        if (helper == null) {
            if (!created) {
                throw new IllegalStateException("A call has not been made to onCreate() yet so the helper is null");
            }
            else if (destroyed) {
                throw new IllegalStateException("A call to onDestroy has already been made and the helper cannot be used after that point");
            }
            else {
                throw new IllegalStateException("Helper is null for some unknown reason");
            }
        }

        return helper;
    }

    public ConnectionSource getComponent() {
        return getHelper().getConnectionSource();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is set before super.onCreate, so code running inside the framework's onCreate
        // can already call getHelper. The null check stops a second creation if onCreate runs
        // again on this instance.
        if (helper == null) {
            helper = this.createHelper(this);
            created = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseHelper clears the field, so after onDestroy getHelper takes the "already
        // destroyed" branch.
        releaseHelper(helper);
        destroyed = true;
    }

    protected H createHelper(Context context) {
        // This is an unchecked cast: OpenHelperManager's return value is trusted to be of type H.
        return (H) OpenHelperManager.getHelper(context);
    }

    protected void releaseHelper(H helper) {
        // The argument is not consulted here; the release goes through OpenHelperManager's own
        // bookkeeping, not through the passed helper.
        OpenHelperManager.releaseHelper();
        this.helper = null;
    }
}
