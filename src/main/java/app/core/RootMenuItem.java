/*
 * MenuItem2 that also serves as a History root, adding a root id and a target id. The root id
 * reads back as "root" when unset. createNavigationTask wraps navigation to this item's label in a
 * Runnable that always calls the navigator on the main thread. Parcelling appends the two ids
 * after the fields the superclass writes.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

public class RootMenuItem extends MenuItem2 implements History {
    public static final String ROOT_ID = "root";

    private String rootId;
    private String targetId;

    public RootMenuItem() {
        super();
    }

    public RootMenuItem(String rootId) {
        this();
        setRootId(rootId);
    }

    public Runnable createNavigationTask(final Activity activity) {
        return new Runnable() {
            public void run() {
                // On the main thread it navigates at once; otherwise the same call is posted to
                // the main looper. The label is read when the task runs, not when it is created.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AmountStore.getNavigator().replaceWithPath(getLabel(), activity);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            AmountStore.getNavigator().replaceWithPath(getLabel(), activity);
                        }
                    });
                }
            }
        };
    }

    @Override
    public String getRootId() {
        // Because writeToParcel stores this getter's value, a null rootId comes back as "root"
        // after a parcel round trip.
        return rootId == null ? ROOT_ID : rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * The super constructor calls the overridden readFromParcel, so both ids are read here too.
     * Giving these fields initializers would overwrite the values read in that call.
     */
    public RootMenuItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        public RootMenuItem fromParcel(Parcel source) {
            return new RootMenuItem(source);
        }

        public RootMenuItem[] newArrayOf(int size) {
            return new RootMenuItem[size];
        }

    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Superclass fields come first, so readFromParcel must call super before reading the two
        // ids.
        super.writeToParcel(out, flags);
        out.writeString(getRootId());
        out.writeString(getTargetId());
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        setRootId(in.readString());
        setTargetId(in.readString());
    }
}
