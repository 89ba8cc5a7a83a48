package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the job dispatcher library (not served): a job is posted on the main looper, due at
 * the start of its execution window, and then runs its service with the job's extras. A job whose
 * tag is still waiting is kept unless the new one replaces it. Only the members the app calls.
 */
public class FirebaseJobDispatcher {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Context context;

    public FirebaseJobDispatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void mustSchedule(final Job job) {
        // The job's post carries its tag, matched by identity: one string per tag.
        String token = job.tag.intern();
        if (handler.hasMessages(0, token)) {
            if (!job.replaceCurrent) {
                return;
            }
            handler.removeCallbacksAndMessages(token);
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    JobService service = job.service.getDeclaredConstructor().newInstance();
                    service.attach(context);
                    service.onStartJob(new JobParameters(job.extras == null ? new Bundle() : job.extras));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        if (!handler.postAtTime(run, token, SystemClock.uptimeMillis() + TimeUnit.SECONDS.toMillis(job.trigger.start))) {
            throw new ScheduleFailedException("The main looper has quit.");
        }
    }

    public static class ScheduleFailedException extends RuntimeException {
        public ScheduleFailedException(String message) {
            super(message);
        }
    }
}
