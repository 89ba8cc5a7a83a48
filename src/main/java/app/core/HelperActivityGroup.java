package app.core;

import android.app.ActivityGroup;
import android.content.Context;
import android.os.Bundle;

/**
 * Base for activity groups that own one helper from HelperFactory between onCreate and onDestroy.
 */
public abstract class HelperActivityGroup<H extends ActivityHelper> extends ActivityGroup {

    private volatile boolean created;
    private volatile boolean destroyed;
    private volatile H helper;

    /**
     * Never returns null. The exception message tells a call before onCreate apart from one after
     * onDestroy.
     */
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

    public HelperComponent getComponent() {
        return getHelper().getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps a helper from being created twice; created is set only when this branch runs.
        if (helper == null) {
            helper = this.createHelper(this);
            created = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseHelper(helper);
        destroyed = true;
    }

    protected H createHelper(Context context) {
        return (H) HelperFactory.create(context);
    }

    /**
     * Overrides must still clear the field, or getHelper keeps handing out the released helper.
     */
    protected void releaseHelper(H helper) {
        HelperFactory.release();
        this.helper = null;
    }
}
