package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the job dispatcher library (not served): a job is handed to the served WorkManager
 * as one-time work due at the start of its execution window; {@link JobWorker} then runs the job's
 * service with the job's extras. Only the members the app calls.
 */
public class FirebaseJobDispatcher {

    private final Context context;

    public FirebaseJobDispatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(Job job) {
        Data.Builder input = new Data.Builder().putString(JobWorker.SERVICE, job.service.getName());
        Bundle extras = job.extras == null ? new Bundle() : job.extras;
        for (String key : extras.keySet()) {
            input.putString(key, extras.getString(key));
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(JobWorker.class)
                .setInitialDelay(job.trigger.start, TimeUnit.SECONDS)
                .setInputData(input.build())
                .addTag(job.tag)
                .build();
        try {
            WorkManager.getInstance(context).enqueueUniqueWork(job.tag,
                    job.replaceCurrent ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, request);
        } catch (IllegalStateException e) {
            throw new ScheduleFailedException(e.getMessage());
        }
    }

    public static class ScheduleFailedException extends RuntimeException {
        public ScheduleFailedException(String message) {
            super(message);
        }
    }
}
