package com.priverio.core;

/**
 * The outcome of {@link SensibillSDK#start}.
 */
public interface SDKStartup {
    void onSDKStarted();

    void onSDKFailed(LoginError error, String message);
}
