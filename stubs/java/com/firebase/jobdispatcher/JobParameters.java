package com.firebase.jobdispatcher;

import android.os.Bundle;

/** Stand-in: what a running job's service is given. */
public class JobParameters {

    private final Bundle extras;

    JobParameters(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
