package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.work.ListenableWorker;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * A class that describes a unit of work.
 */
public abstract class WorkRequest2 {

    /**
     * The default delay for backing off a WorkRequest.
     */
    public static final long DEFAULT_BACKOFF_DELAY_MILLIS = 30000;

    /**
     * The minimum backoff delay, in milliseconds.
     */
    public static final long MIN_BACKOFF_MILLIS = 10000; // 10 seconds.

    /**
     * The maximum backoff delay, in milliseconds.
     */
    public static final long MAX_BACKOFF_MILLIS = 18000000L; // 5 hours.

    @NonNull
    private UUID id;
    @NonNull
    private WorkSpec workSpec;
    @NonNull
    private Set<String> tags;

    /**
     * Constructor to be used by subclasses.
     *
     * @param id       The id for this {@code WorkRequest}
     * @param workSpec The {@link WorkSpec} associated with this {@code WorkRequest}
     * @param tags     The set of tags associated with this class for in order to identify it by
     *                 tag.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected WorkRequest2(@NonNull UUID id,
                          @NonNull WorkSpec workSpec,
                          @NonNull Set<String> tags) {
        // References are stored as given; the tag set is not copied, so later changes to it show
        // through getTags.
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * @return The id of this {@link WorkRequest2}
     */
    @NonNull
    public UUID getId() {
        return id;
    }

    /**
     * @return The {@link String} representation of the id for this {@link WorkRequest2}
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public String getStringId() {
        return id.toString();
    }

    /**
     * @return The {@link WorkSpec} for this {@link WorkRequest2} that describes what to do
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public WorkSpec getWorkSpec() {
        return workSpec;
    }

    /**
     * @return The {@link Set} of {@link String} tags associated with this {@link WorkRequest2}
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public Set<String> getTags() {
        return tags;
    }

    /**
     * A builder for {@link WorkRequest2}s
     */
    public static abstract class Builder<B extends WorkRequest2.Builder, W extends WorkRequest2> {
        UUID id;
        WorkSpec workSpec;
        Set<String> tags = new HashSet<>();
        /**
         * Set to true by either setBackoffCriteria overload; nothing in the builder resets it.
         */
        boolean backoffSet = false;

        /**
         * The spec id is the string form of the request id, and the worker class name is always
         * included as a tag.
         */
        Builder(@NonNull Class<? extends ListenableWorker> workerClass) {
            id = UUID.randomUUID();
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            addTag(workerClass.getName());
        }

        /**
         * Returns this builder as its concrete type.
         */
        @NonNull
        abstract B self();

        /**
         * Specifies the {@link Constraints} for the {@link WorkRequest2} to be run.
         *
         * @param constraints The {@link Constraints} for the {@link WorkRequest2}
         * @return The current {@link Builder}
         */
        @NonNull
        public final B setConstraints(@NonNull Constraints constraints) {
            // Stores the reference, so later changes to that Constraints object still reach this
            // spec.
            workSpec.constraints = constraints;
            return self();
        }

        /**
         * Specifies the best-effort policy {@link BackoffPolicy} and the minimum time to wait
         * for the {@link WorkRequest2} to be run if it needs to be retried.
         *
         * @param backoffPolicy The {@link BackoffPolicy} for the {@link WorkRequest2}
         * @param backoffDelay  The time to wait after which to retry this {@link WorkRequest2}.
         * @param timeUnit      The {@link TimeUnit} for {@code backoffDelay}.
         * @return The current {@link Builder}
         */
        @NonNull
        public final B setBackoffCriteria(
                @NonNull BackoffPolicy backoffPolicy,
                long backoffDelay,
                @NonNull TimeUnit timeUnit) {

            backoffSet = true;
            workSpec.backoffPolicy = backoffPolicy;
            // Stored in milliseconds: a delay of 1 with TimeUnit.MINUTES becomes 60000.
            // TimeUnit.toMillis saturates at Long.MAX_VALUE rather than overflowing.
            workSpec.setBackoffDelayDuration(timeUnit.toMillis(backoffDelay));
            return self();
        }

        /**
         * Specifies the best-effort policy {@link BackoffPolicy} and the minimum time to wait
         * for the {@link WorkRequest2} to be run if it needs to be retried.
         *
         * @param backoffPolicy The {@link BackoffPolicy} for the {@link WorkRequest2}
         * @param duration      The {@link Duration} after which to retry this {@link WorkRequest2},
         *                      if it needs to be retried.
         * @return The current {@link Builder}
         */
        @RequiresApi(26)
        @NonNull
        public final B setBackoffCriteria(
                @NonNull BackoffPolicy backoffPolicy,
                @NonNull Duration duration) {

            backoffSet = true;
            workSpec.backoffPolicy = backoffPolicy;
            // Duration.toMillis throws ArithmeticException when the value does not fit in a long.
            workSpec.setBackoffDelayDuration(duration.toMillis());
            return self();
        }

        /**
         * Specifies the {@link WorkData} input to this {@link WorkRequest2}.
         *
         * @param workData The {@link WorkData} for the {@link WorkRequest2}
         * @return The current {@link Builder}
         */
        @NonNull
        public final B setInputMerger(@NonNull WorkData workData) {
            // Replaces any input data set earlier.
            workSpec.inputData = workData;
            return self();
        }

        /**
         * Adds a tag to the {@link WorkRequest2}.
         *
         * @param tag A tag for the {@link WorkRequest2}.  For example, "syncTag".  {@link
         *            WorkRequest2}s may have multiple tags.
         * @return The current {@link Builder}
         */
        @NonNull
        public final B addTag(@NonNull String tag) {
            // Tags go into a HashSet, so repeating a tag, including the worker class name, has no
            // effect.
            tags.add(tag);
            return self();
        }

        /**
         * Sets an initial delay for a {@link WorkRequest2}.
         *
         * @param duration The length of the delay
         * @param timeUnit The units of time for {@code duration}
         * @return The current {@link Builder}
         */
        @NonNull
        public final B setInitialDelay(long duration, @NonNull TimeUnit timeUnit) {
            // Kept in milliseconds, e.g. 2 with TimeUnit.SECONDS gives 2000; a later call replaces
            // the earlier delay.
            workSpec.initialDelay = timeUnit.toMillis(duration);
            return self();
        }

        /**
         * Sets an initial delay for a {@link WorkRequest2}.
         *
         * @param duration The length of the delay
         * @return The current {@link Builder}
         */
        @RequiresApi(26)
        @NonNull
        public final B setInitialDelay(@NonNull Duration duration) {
            // Overwrites any delay set through the TimeUnit overload.
            workSpec.initialDelay = duration.toMillis();
            return self();
        }

        /**
         * Creates the concrete request from the current builder state.
         */
        @NonNull
        abstract W buildInternal();

        /**
         * Creates a {@link WorkRequest2} based on this {@link Builder}.
         *
         * @return A new {@link WorkRequest2}.
         */
        @NonNull
        public final W build() {
            // buildInternal sees the current id and spec; only afterwards are they replaced.
            W result = buildInternal();
            // A fresh id and a copied spec let the same builder produce further requests with
            // distinct ids, and setters called after build change only the copy.
            id = UUID.randomUUID();
            workSpec = new WorkSpec(workSpec);
            // Keeps the copied spec's id equal to the new request id string.
            workSpec.workSpecId = id.toString();
            // The tag set is not replaced, so tags added after build land in the same set
            // buildInternal saw.
            return result;
        }

        /**
         * Sets the state of the work.
         * <p>
         * Only meant to be used for testing purposes.
         *
         * @param state The state of the work
         * @return The current {@link Builder}
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        @VisibleForTesting
        @NonNull
        public final B setTraceTag(@NonNull WorkInfo.State state) {
            workSpec.state = state;
            return self();
        }

        /**
         * Sets the backoff policy as an {@code int}.
         * <p>
         * Only meant to be used for testing purposes.
         *
         * @param backoffPolicyValue The raw {@code int} value to set
         * @return The current {@link Builder}
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        @VisibleForTesting
        @NonNull
        public final B setBackoffPolicy(int backoffPolicyValue) {
            // The raw value is stored with no range check here.
            workSpec.backoffPolicyValue = backoffPolicyValue;
            return self();
        }

        /**
         * Sets an interval duration as {@code long}.
         * <p>
         * Only meant to be used for testing purposes.
         *
         * @param duration The length of the duration
         * @param timeUnit The units of time for {@code duration}
         * @return The current {@link Builder}
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        @VisibleForTesting
        @NonNull
        public final B setIntervalDuration(long duration, @NonNull TimeUnit timeUnit) {
            // Stored in milliseconds; no check against the flex interval is made here.
            workSpec.intervalDuration = timeUnit.toMillis(duration);
            return self();
        }

        /**
         * Sets a flex interval duration.
         * <p>
         * Only meant to be used for testing purposes.
         *
         * @param duration The length of the duration
         * @param timeUnit The units of time for {@code duration}
         * @return The current {@link Builder}
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        @VisibleForTesting
        @NonNull
        public final B setFlexInterval(long duration, @NonNull TimeUnit timeUnit) {
            // Stored in milliseconds, independent of the interval set above.
            workSpec.flexDuration = timeUnit.toMillis(duration);
            return self();
        }
    }
}
