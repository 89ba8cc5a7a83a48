package app.core;

import com.priverio.core.configuration.SBFunctionalConfiguration;

/** The receipt SDK's functional configuration the app starts it with: the SDK's defaults. */
public class DefaultSdkConfigHandler {
    public SBFunctionalConfiguration getFunctionalConfiguration() {
        return new SBFunctionalConfiguration();
    }
}
