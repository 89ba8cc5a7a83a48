package com.firebase.jobdispatcher;

/** Stand-in: how a failed job is tried again. */
public final class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy();

    private RetryStrategy() {
    }
}
