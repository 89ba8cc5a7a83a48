package com.firebase.jobdispatcher;

/** Stand-in: how long a job is kept. */
public final class Lifetime {
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
