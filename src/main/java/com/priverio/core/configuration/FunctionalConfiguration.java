package com.priverio.core.configuration;

/** The SDK's functional configuration as the host app gives it. */
public class FunctionalConfiguration {
    private SBFunctionalConfiguration functionalConfiguration = new SBFunctionalConfiguration();

    public SBFunctionalConfiguration getFunctionalConfiguration() {
        return functionalConfiguration;
    }

    public void setFunctionalConfiguration(SBFunctionalConfiguration functionalConfiguration) {
        this.functionalConfiguration = functionalConfiguration;
    }
}
