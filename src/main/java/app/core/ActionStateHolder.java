/*
 * Tracks one Operation's progress in two forms: a LiveData of states for observers, and a future
 * that completes on a terminal state. The constructor posts IN_PROGRESS. Each later setState call
 * posts its state and, for SUCCESS or FAILURE, also completes the future with the result or the
 * throwable.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ActionStateHolder implements Operation {

    private final MutableLiveData<State> stateLiveData = new MutableLiveData<>();

    private final SettableFuture<State.SUCCESS> futureResult = SettableFuture.create();

    public ActionStateHolder() {
        // Observers see IN_PROGRESS before any other state is set.
        setState(IN_PROGRESS);
    }

    @NonNull
    @Override
    public ListenableFuture<State.SUCCESS> getResult() {
        return futureResult;
    }

    @NonNull
    @Override
    public LiveData<State> getState() {
        return stateLiveData;
    }

    public void setState(@NonNull State state) {
        // postValue hands the value to the main thread, so several quick posts can be merged and
        // observers may see only the last one.
        stateLiveData.postValue(state);
        if (state instanceof State.SUCCESS) {
            // A SettableFuture completes only once, so a later SUCCESS or FAILURE still updates
            // the LiveData but leaves the future's first outcome unchanged.
            futureResult.set(((State.SUCCESS) state));
        } else if (state instanceof State.FAILURE) {
            futureResult.setException(((State.FAILURE) state).getThrowable());
        }
    }
}
