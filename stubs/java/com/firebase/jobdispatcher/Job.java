package com.firebase.jobdispatcher;

import android.os.Bundle;

/** Stand-in: a job as the dispatcher stand-in schedules it (see {@link FirebaseJobDispatcher}). */
public class Job {

    final Class<? extends JobService> service;
    final String tag;
    final Trigger trigger;
    final boolean replaceCurrent;
    final Bundle extras;

    Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        trigger = builder.trigger;
        replaceCurrent = builder.replaceCurrent;
        extras = builder.extras;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Trigger trigger;
        private boolean replaceCurrent;
        private Bundle extras;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        /** One-time jobs only: the dispatcher runs a job once. */
        public Builder setRecurring(boolean recurring) {
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** A job waits while the app runs; one kept across restarts is not needed here. */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        /** A job is not tried again. */
        public Builder setRetryStrategy(RetryStrategy strategy) {
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
