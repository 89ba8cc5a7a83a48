/*
 * Exposes each WorkRepository lookup as an asynchronous call. Every public method wraps one
 * repository call in an anonymous Callable and passes it, with the caller's callback, to the
 * inherited submit. It returns the TypedFuture that submit produces. The repository is read
 * through getRepository() only when the Callable runs, not when the method is called, so whatever
 * it returns at that moment is used.
 */
package app.core;

import java.util.List;
import java.util.concurrent.Callable;

public class AsyncWorkRepository extends AsyncCallFactory<WorkRepository> {

    public AsyncWorkRepository() {
        super();
    }

    public AsyncWorkRepository(WorkRepository repository) {
        super(repository);
    }

    /**
     * The request parameter is final so the anonymous Callable can capture it. Any exception from
     * the repository propagates out of call() unchanged, and how it reaches the callback depends
     * on submit.
     */
    public TypedFuture<List<Account>> getTagsAsync(final AccountRequest request, Callback2<List<Account>> callback) {
        return submit(new Callable<List<Account>>() {
            @Override
            public List<Account> call() throws Exception {
                return getTags();
            }

            public List<Account> getTags() throws Exception {
                return getRepository().getTagsForWorkSpec(request);
            }
        }, callback);
    }

    public TypedFuture<AccountResponse> getWorkSpecInfoAsync(final AccountRequest request, Callback2<AccountResponse> callback) {
        return submit(new Callable<AccountResponse>() {
            @Override
            public AccountResponse call() throws Exception {
                return getWorkSpecInfo();
            }

            public AccountResponse getWorkSpecInfo() throws Exception {
                return getRepository().getWorkSpecInfo(request);
            }
        }, callback);
    }

    public TypedFuture<WorkProgress> getProgressAsync(final ProgressId id, Callback2<WorkProgress> callback) {
        return submit(new Callable<WorkProgress>() {
            @Override
            public WorkProgress call() throws Exception {
                return getProgress();
            }

            public WorkProgress getProgress() throws Exception {
                return getRepository().getProgress(id);
            }
        }, callback);
    }

    public TypedFuture<WorkSpecRecord> getWorkSpecByNameAsync(final WorkName name, Callback2<WorkSpecRecord> callback) {
        return submit(new Callable<WorkSpecRecord>() {
            @Override
            public WorkSpecRecord call() throws Exception {
                return getWorkSpecRecord();
            }

            public WorkSpecRecord getWorkSpecRecord() throws Exception {
                return getRepository().getWorkSpecByName(name);
            }
        }, callback);
    }

    /**
     * Takes no lookup argument, so the Callable captures only the enclosing instance it needs for
     * getRepository().
     */
    public TypedFuture<WorkSpecCollection> getAllWorkSpecsAsync(Callback2<WorkSpecCollection> callback) {
        return submit(new Callable<WorkSpecCollection>() {
            @Override
            public WorkSpecCollection call() throws Exception {
                return getAllWorkSpecs();
            }

            public WorkSpecCollection getAllWorkSpecs() throws Exception {
                return getRepository().getAllWorkSpecs();
            }
        }, callback);
    }
}
