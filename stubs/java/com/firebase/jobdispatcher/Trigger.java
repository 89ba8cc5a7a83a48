package com.firebase.jobdispatcher;

/** Stand-in: a job's execution window, in seconds from now; the work is due at its start. */
public class Trigger {

    final int start;
    final int end;

    private Trigger(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public static Trigger executionWindow(int start, int end) {
        return new Trigger(start, end);
    }
}
