/*
 * Gives BaseService the endpoint interface, a base URL taken from configuration under API_URL_KEY,
 * and an interceptor that accepts JSON. logEvent submits a Callable that posts the event to
 * "{orgcode}/events" with the app's org code and waits for the answer. The callback ignores
 * success and passes any exception to the logger, so callers get no result.
 */
package app.core;


import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit implementation of CpfLoggingService: each event is posted to the activity log off the
 * main thread; a failure is only logged.
 */
public class ActivityLogService extends BaseService<ActivityLogService.ActivityLogEndpoints> implements CpfLoggingService {
    private static final String ID = "activitylog";
    private static final String API_URL_KEY = "mbank.activitylog.api.url";

    protected interface ActivityLogEndpoints {
        @POST("{orgcode}/events")
        Call<ResponseBody> logEvent(@Path("orgcode") String orgcode, @Body CpfLogEvent event);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public void logEvent(final CpfLogEvent event) {
        new AsyncCallFactory<ActivityLogService>(this).submit(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // execute() runs the call synchronously inside the Callable. The response is
                // neither read nor checked, so a non-success HTTP status does not count as an
                // error here.
                getService().logEvent(AppUtils.getOrgCode(), event).execute();
                return event;
            }
        }, new Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(Exception e) {
                getLogger().logError(e);
            }
        });
    }

    @Override
    public String getBaseUrl() {
        return configuredUrl(API_URL_KEY);
    }

    @Override
    public Class<ActivityLogEndpoints> getServiceInterface() {
        return ActivityLogEndpoints.class;
    }

    @Override
    protected Interceptor createInterceptor() {
        return new AcceptJsonInterceptor();
    }
}
