package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Reports progress through LiveData and completes the future when a Success or Failure state is
 * set.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ActionStateHolder implements Operation {

    private final MutableLiveData<State> stateLiveData = new MutableLiveData<>();

    private final ResultFuture<State.Success> futureResult = ResultFuture.create();

    public ActionStateHolder() {
        // Observers see INITIAL before any other state is set.
        setState(INITIAL);
    }

    @NonNull
    @Override
    public ListenableFuture<State.Success> getFuture() {
        return futureResult;
    }

    @NonNull
    @Override
    public LiveData<State> getLiveData() {
        return stateLiveData;
    }

    public void setState(@NonNull State state) {
        // postValue delivers on the main thread later. If several states are posted quickly,
        // observers may see only the last one.
        stateLiveData.postValue(state);
        if (state instanceof State.Success) {
            futureResult.set(((State.Success) state));
        } else if (state instanceof State.Failure) {
            futureResult.setException(((State.Failure) state).getError());
        }
    }
}
