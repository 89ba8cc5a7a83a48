/*
 * One instance per process holds a mutable SDK configuration that starts out default-built, so the
 * getter returns a non-null value until a setter passes null.
 */
package app.core;

import com.priverio.core.configuration.SBFunctionalConfiguration;

/** Holds the receipt SDK's functional configuration that the digital-receipts plugin sets. */
public final class FunctionalConfigurationProvider {
    public static final FunctionalConfigurationProvider INSTANCE = new FunctionalConfigurationProvider();
    private SBFunctionalConfiguration functionalConfiguration = new SBFunctionalConfiguration();

    private FunctionalConfigurationProvider() {
    }

    public SBFunctionalConfiguration getFunctionalConfiguration() {
        return functionalConfiguration;
    }

    /**
     * Replaces the whole object; anyone who kept the earlier one from the getter keeps the old
     * configuration.
     */
    public void setFunctionalConfiguration(SBFunctionalConfiguration functionalConfiguration) {
        this.functionalConfiguration = functionalConfiguration;
    }
}
