package com.priverio.core.network;

import android.content.Context;

import com.priverio.core.module.NetworkModule;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** HTTP clients for the receipt server's files, such as a receipt's original image. */
public class SBOkHttp {
    private final NetworkModule networkModule;

    public SBOkHttp(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    /** A client whose calls carry the signed-in user's access token, as the SDK's API calls do. */
    public OkHttpClient getPrivateOkHttpClient(Context context) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = networkModule.getAccessToken();
            return chain.proceed(token == null ? request
                    : request.newBuilder().header("Authorization", "Bearer " + token).build());
        }).build();
    }
}
