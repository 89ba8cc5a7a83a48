/*
 * Navigation landing whose runnable moves to the main thread if needed, asks AccessManager to
 * require access, and only in that callback pushes the payload and target through AmountStore.
 * Instances can be restored from a Parcel through CREATOR, and they carry an initialized flag that
 * callers set and read.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

public class DeferredNavLanding extends NavLanding {

    /**
     * Restores each instance through the Parcel constructor, which hands the work to the inherited
     * readFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override public DeferredNavLanding createFromParcel(Parcel source) {
            return new DeferredNavLanding(source);
        }
        @Override public DeferredNavLanding[] newArray(int size) {
            return new DeferredNavLanding[size];
        }
    };

    public DeferredNavLanding() {
    }

    public DeferredNavLanding(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Starts false and changes only through setInitialized; nothing in this class reads it.
     */
    protected boolean initialized = false;

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public Runnable createRunnable(final Activity activity) {
        return new Runnable() {
            @Override
            public void run() {
                // Both branches do the same work; off the main thread it is posted to a
                // main-looper Handler, so requireAccess and the push always run on the UI thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AccessManager.getInstance().requireAccess(getContext(), activity, new Runnable() {
                        @Override
                        public void run() {
                            // Runs only when AccessManager invokes this callback, so the push
                            // happens only after the access check calls back.
                            AmountStore.pushWithArgAndTag(getPayload(), activity, getTarget());
                        }
                    });
                } else {
                    // We need to get on the UI (main) thread to do what we
                    // do next.
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            AccessManager.getInstance().requireAccess(
                                getContext(),
                                activity,
                                new Runnable() {
                                @Override
                                public void run() {
                                    AmountStore.pushWithArgAndTag(getPayload(), activity, getTarget());
                                }
                            });

                        }
                    });
                }
            }
        };
    }

    /**
     * Returns null here, so the push gets a null target unless a subclass overrides this.
     */
    public String getTarget() {
        return null;
    }
}
