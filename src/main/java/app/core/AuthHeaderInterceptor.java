/*
 * Adds credential and device headers, read from the DigitalSession singleton, to each outgoing
 * OkHttp request, then writes values from the response back into that same session. A header is
 * added only when its session value is non-null. Any server identifier or XSRF token captured here
 * is what the next request reads, so each call reads the shared session state and then updates it.
 */
package app.core;

import java.io.IOException;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    protected boolean shouldAddHeaders() {
        return true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origRequest = chain.request();
        DigitalSession session = DigitalSession.getInstance();
        String token = session.getAccessToken();
        String userId =
                session.getSessionId();
        String xsrfToken = session.getXsrfToken();
        String deviceId = session.getDeviceInstall();
        String deviceUserAgent =
                session.getDeviceUserAgent();
        Map<String, String> headers
                = session.getExtraHeaders();
        Request.Builder builder = origRequest.newBuilder();
        // Authorization is sent only when both the token and the session id exist; a token "abc"
        // becomes "Bearer abc".
        if ((token != null) && (userId != null)) {
            builder.header("Authorization", String.format("Bearer %s", token));
        }
        if (xsrfToken != null) {
            builder.header("X-XSRF-TOKEN", xsrfToken);
        }

        if (deviceId != null) {
            builder.header("X-DeviceInstall", deviceId);
        }
        if (deviceUserAgent != null) {
            builder.header("X-Device-User-Agent", deviceUserAgent);
        }
        // Extra headers are applied last, and header() replaces earlier values, so an extra entry
        // with the same name overrides any header set above.
        if (headers != null && !headers.isEmpty()){
            for (String key : headers.keySet()) {
                builder.header(key, headers.get(key));
            }
        }
        Request request = builder.build();
        Response response = chain.proceed(request);
        String serverId = response.header("mjx-server-identifier");
        if (serverId != null) {
            DigitalSession.getInstance().setServerIdentifier(serverId);
        }
        // Each Set-Cookie line containing XSRF-TOKEN is parsed against the final request URL.
        // Lines that fail to parse (null) are skipped, and if several match, the last one stored
        // wins.
        for (String cookie : response.headers().values("Set-Cookie")) {
            if (cookie.contains("XSRF-TOKEN")) {
                Cookie cook = Cookie.parse(response.request().url(), cookie);
                if (cook != null) {
                    DigitalSession.getInstance().setXsrfToken(cook.value());
                }
            }
        }
        return response;
    }
}
