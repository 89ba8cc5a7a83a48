/*
 * Contract for fetching a replacement token asynchronously: it takes the old token, which may be
 * null, and an app user ID, and reports the new token or a failure message through the listener.
 */
package com.priverio.tokenprovider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TokenProvider {

    void provideTokenReplacement(@Nullable String token, @NonNull String appUserId, @NonNull OnTokenProviderListener onTokenProviderListener);

    interface OnTokenProviderListener {
        void onTokenProvided(@NonNull String token);

        void onFailed(@NonNull String message);
    }

}
