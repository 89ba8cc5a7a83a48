/*
 * Represents one node in a graph of chained work requests. Each node holds its own requests and
 * their ids, its parent nodes, and allIds: the ids of every ancestor followed by its own. Status
 * queries use allIds, so they cover the whole chain up to this node. then() adds a child with this
 * node as its only parent. combine() adds a child whose parents are the given continuations and
 * whose single request is a CombineContinuationsWorker that merges inputs into arrays. enqueue
 * passes the node to an EnqueueRunnable on the task executor, and hasCycle walks up through the
 * parents looking for an id that repeats along a path.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.LiveData;
import androidx.work.ArrayCreatingInputMerger;
import androidx.work.impl.workers.CombineContinuationsWorker;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkContinuationImpl extends WorkContinuation {
    /**
     * This tag labels the warning logged when enqueue is called again.
     */
    private static final String TAG = AppLogger.createTag("WorkContinuationImpl");

    private final WorkManagerHandle workManager;
    private final String name;
    private final UpdatePolicy existingWorkPolicy;
    private final List<? extends WorkRequest2> work;
    private final List<String> ids;
    /**
     * allIds can hold the same id more than once. For example, combining B and C, which are both
     * children of A, adds A's ids once through B and once through C.
     */
    private final List<String> allIds;

    /**
     * enqueue only reads this flag; it becomes true only through markEnqueued.
     */
    private boolean enqueued;
    /**
     * This holds the Operation from the first enqueue; later enqueue calls return the same object.
     */
    private Operation operation;

    @Nullable
    private final List<WorkContinuationImpl> parents;

    @NonNull
    public WorkManagerHandle getWorkManager() {
        return workManager;
    }

    public @Nullable String getName() {
        return name;
    }

    public UpdatePolicy getExistingWorkPolicy() {
        return existingWorkPolicy;
    }

    @NonNull
    public List<? extends WorkRequest2> getWork() {
        return work;
    }

    @NonNull
    public List<String> getIds() {
        return ids;
    }

    public List<String> getAllIds() {
        return allIds;
    }

    public boolean isEnqueued() {
        return enqueued;
    }

    public void markEnqueued() {
        enqueued = true;
    }

    public List<WorkContinuationImpl> getParents() {
        return parents;
    }

    WorkContinuationImpl(@NonNull WorkManagerHandle workManagerHandle,
                         @NonNull List<? extends WorkRequest2> work) {
        // The short form has no name, uses KEEP, and has no parents, so it starts a new chain.
        this(workManagerHandle, null, UpdatePolicy.KEEP, work, null);
    }

    @SuppressWarnings("ConstantConditions")
    WorkContinuationImpl(@NonNull WorkManagerHandle workManagerHandle,
                         String name,
                         UpdatePolicy existingWorkPolicy,
                         @NonNull List<? extends WorkRequest2> work) {
        this(workManagerHandle, name, existingWorkPolicy, work, null);
    }

    @SuppressWarnings("ConstantConditions")
    WorkContinuationImpl(@NonNull WorkManagerHandle workManagerHandle,
                         String name,
                         UpdatePolicy existingWorkPolicy,
                         @NonNull List<? extends WorkRequest2> work,
                         @Nullable List<WorkContinuationImpl> parents) {
        this.workManager = workManagerHandle;
        this.name = name;
        this.existingWorkPolicy = existingWorkPolicy;
        this.work = work;
        this.parents = parents;
        this.ids = new ArrayList<String>(work.size());
        this.allIds = new ArrayList<String>();
        // Ancestor ids are copied first, in parent order, so each node's own ids always come last
        // in allIds.
        if (parents != null) {
            for (WorkContinuationImpl parent : parents) {
                allIds.addAll(parent.allIds);
            }
        }
        // ids and allIds follow the order of the work list, one string id per request.
        for (int i = 0; i < work.size(); ++i) {
            String id = work.get(i).getStringId();
            ids.add(id);
            allIds.add(id);
        }


    }

    @Override
    public @NonNull
    WorkContinuation then(List<WorkRequest> work) {
        // The child keeps this node's name but always uses KEEP, whatever policy this node had.
        return new WorkContinuationImpl(
                workManager,
                name,
                UpdatePolicy.KEEP,
                work,
                Collections.singletonList(this));
    }

    @Override
    @NonNull
    public LiveData<List<WorkInfo>> getWorkInfoLiveData() {
        // This observes every id in the chain, not only this node's own requests.
        return workManager.getWorkInfosLiveData(allIds);
    }

    @Override
    @NonNull
    public ListenableFuture<List<WorkInfo>> getStatusFuture() {
        WorkInfoFuture<List<WorkInfo>> future =
                WorkInfoFuture.create(workManager, allIds);
        // The future is filled on the task executor, so the returned ListenableFuture completes
        // some time after this method returns.
        workManager.getTaskExecutor().execute(future);
        return future.getFuture();
    }

    @Override
    @NonNull
    public Operation enqueue() {
        // Only enqueue if not already enqueued.
        if (!enqueued) {
            EnqueueRunnable runnable = new EnqueueRunnable(this);
            workManager.getTaskExecutor().execute(runnable);
            // The Operation is taken from the runnable right after it is handed to the executor,
            // whether or not the runnable has run yet.
            operation = runnable.getOperation();
        } else {
            AppLogger.get().warn(
                    TAG,
                    String.format("Already enqueued work ids (%s)", TextUtils.join(", ", ids)));
        }
        // When markEnqueued was called without this method ever scheduling work, the stored
        // operation is still null here.
        return operation;
    }

    @Override
    @NonNull
    protected WorkContinuation combine(@NonNull List<WorkContinuation> continuations) {
        WorkRequest combineContinuationsWorkRequest = new WorkRequest.WorkRequestBuilder(
                CombineContinuationsWorker.class)
                .setInputMerger(ArrayCreatingInputMerger.class)
                .build();

        List<WorkContinuationImpl> parents = new ArrayList<>(continuations.size());
        for (WorkContinuation parent : continuations) {
            // Each continuation passed in must be a WorkContinuationImpl; any other implementation
            // throws ClassCastException at this cast.
            parents.add((WorkContinuationImpl) parent);
        }

        return new WorkContinuationImpl(
                workManager,
                null,
                UpdatePolicy.KEEP,
                Collections.singletonList(combineContinuationsWorkRequest),
                parents);
    }

    /**
     * A fresh visited set is used on each call, so results from earlier checks do not carry over.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean hasCycle() {
        return detectCycle(this, new HashSet<String>());
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private static boolean detectCycle(
            @NonNull WorkContinuationImpl continuation,
            @NonNull Set<String> visited) {

        // visited holds the ids of every node on the path from the starting node down to this one.
        visited.addAll(continuation.getIds());
        Set<String> prerequisiteIds = getParentIds(continuation);

        // A cycle is reported when a direct parent's id is already on the current path. For
        // example, if node C and its parent P both contain id x, then visited is {x},
        // prerequisiteIds is {x}, and the result is true.
        for (String id : visited) {
            if (prerequisiteIds.contains(id)) {
                return true;
            }
        }

        List<WorkContinuationImpl> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationImpl parent : parents) {
                if (detectCycle(parent, visited)) {
                    return true;
                }
            }
        }

        // This node's ids are removed when backing out, so a sibling branch does not see them as
        // part of its own path.
        visited.removeAll(continuation.getIds());
        return false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static Set<String> getParentIds(WorkContinuationImpl continuation) {
        // Only direct parents' own ids are collected, not their allIds; detectCycle reaches older
        // ancestors by recursing.
        Set<String> parentIds = new HashSet<>();
        List<WorkContinuationImpl> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationImpl parent : parents) {
                parentIds.addAll(parent.getIds());
            }
        }
        return parentIds;
    }
}
