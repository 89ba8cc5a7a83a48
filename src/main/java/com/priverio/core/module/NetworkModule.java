/*
 * Builds the SDK's Retrofit API objects over one OkHttp client, made on the first create call and
 * reused after that. It also holds the environment, pinning settings and token provider that other
 * parts read through it. The token sits in a volatile field that setAccessToken writes and the
 * client's interceptor reads on each request, so a token set or cleared after create still applies
 * to later calls. The base URL and the pinning choice are read only when the client is first
 * built.
 */
package com.priverio.core.module;

import android.os.AsyncTask;

import com.priverio.rest.network.RequestCallAdapterFactory;
import com.priverio.rest.network.SBEnvironment;
import com.priverio.rest.network.SSLPinning;
import com.priverio.tokenprovider.TokenProvider;

import app.core.CertificatePinning;
import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The SDK's connection to its receipt server: every call carries the session's access token as
 * a bearer token once the SDK has one, and runs on the app's background pool.
 */
public class NetworkModule {
    private final SBEnvironment environment;
    private final SSLPinning sslPinning;
    private final TokenProvider tokenProvider;
    /**
     * Volatile, so a token set on one thread is seen by requests running on the pool's threads;
     * while it is null, calls go out without an Authorization header.
     */
    private volatile String accessToken;
    private Retrofit retrofit;

    public NetworkModule(SBEnvironment environment, SSLPinning sslPinning, TokenProvider tokenProvider) {
        this.environment = environment;
        this.sslPinning = sslPinning;
        this.tokenProvider = tokenProvider;
    }

    public SBEnvironment getEnvironment() {
        return environment;
    }

    public TokenProvider provideTokenProvider() {
        return tokenProvider;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Synchronized, so concurrent first calls build only one Retrofit; every API interface
     * returned shares that client.
     */
    public synchronized <T> T create(Class<T> api) {
        if (retrofit == null) {
            // Certificates are pinned only when both this module's SSLPinning and the global
            // CertificatePinning are enabled; otherwise OkHttp's default pinner is used, which
            // holds no pins.
            OkHttpClient client = new OkHttpClient.Builder()
                    .dispatcher(new Dispatcher((java.util.concurrent.ExecutorService) AsyncTask.THREAD_POOL_EXECUTOR))
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = accessToken;
                        // A header already on the request wins, so an endpoint that declares its
                        // own Authorization keeps it.
                        if (token != null && request.header("Authorization") == null) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .certificatePinner(sslPinning.isEnabled() && CertificatePinning.getInstance().isEnabled()
                            ? CertificatePinning.getInstance().getPinner() : CertificatePinner.DEFAULT)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(environment.getBaseUrl())
                    .client(client)
                    .addCallAdapterFactory(new RequestCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(api);
    }
}
