package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Map;

/**
 * Stand-in: the WorkManager work that runs a due job: it creates the job's service, attaches it
 * to the app and starts the job with the extras it was scheduled with. A job that reports it is
 * still running is left to finish on its own, as the dispatcher leaves it.
 */
public class JobWorker extends Worker {

    static final String SERVICE = "com.firebase.jobdispatcher.SERVICE";

    public JobWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> entry : getInputData().getKeyValueMap().entrySet()) {
            if (!entry.getKey().equals(SERVICE)) {
                extras.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        try {
            JobService service = Class.forName(getInputData().getString(SERVICE)).asSubclass(JobService.class)
                    .getDeclaredConstructor().newInstance();
            service.attach(getApplicationContext());
            service.onStartJob(new JobParameters(extras));
            return Result.success();
        } catch (ReflectiveOperationException e) {
            return Result.failure();
        }
    }
}
