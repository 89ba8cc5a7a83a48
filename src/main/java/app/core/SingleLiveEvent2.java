/*
 * LiveData that delivers each value at most once. setValue raises a pending flag, and the wrapped
 * observer forwards a change only if it can clear that flag. This stops a value from being
 * replayed when an observer becomes active again. With several observers, only the first to see a
 * change receives it.
 */
package app.core;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent2<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    public void observe(LifecycleOwner lifecycleOwner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new Observer<T>() {

            public void onChanged(@Nullable T t) {
                // compareAndSet both checks and clears the flag in one step, so a single setValue
                // can release only one delivery.
                if (SingleLiveEvent2.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    public void setValue(@Nullable T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        // Fires an event with no payload. Observers receive null but are still notified once.
        setValue(null);
    }
}
