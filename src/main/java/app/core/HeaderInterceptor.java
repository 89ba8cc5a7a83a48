package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Identifies this install to the authentication server: its install id, and the install nonce
 * the server handed out.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("X-DeviceInstall", AppUtils.getInstallId());
        if (AppUtils.getInstallNonce() != null) {
            builder.header("X-Install-Nonce", AppUtils.getInstallNonce());
        }
        return chain.proceed(builder.build());
    }
}
