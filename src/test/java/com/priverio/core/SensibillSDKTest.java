/*
 * Checks that starting the SDK singleton without initialization fails at once and leaves it
 * stopped, with no session and no observers accepted.
 */
package com.priverio.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SensibillSDKTest {

    @Test
    public void withoutInitializationStartFailsAndTheStateIsStopped() {
        // Clearing the shared static core puts the singleton in its uninitialized state, whatever
        // an earlier test left.
        SensibillSDK.core = null;
        // A one-slot array lets the anonymous callback record the error, since captured locals
        // must be effectively final.
        final LoginError[] error = new LoginError[1];

        SensibillSDK.INSTANCE.start("r-demo", new SDKStartup() {
            @Override
            public void onSDKStarted() {
            }

            @Override
            public void onSDKFailed(LoginError loginError, String message) {
                error[0] = loginError;
            }
        });

        // The failure is checked right after start returns, so it is reported synchronously.
        assertEquals(LoginError.SDK_NOT_INITIALIZED, error[0]);
        assertEquals(CoreState.STOPPED, SensibillSDK.INSTANCE.getState());
        assertNull(SensibillSDK.INSTANCE.getSession());
        assertFalse(SensibillSDK.INSTANCE.addReceiptDataObserver((type, receipt) -> { }));
    }
}
