/*
 * Holds the host app's on/off switches for receipt features; every switch but offline mode starts
 * on, and only offline mode has a setter, so it is the one switch that can change after
 * construction.
 */
package com.priverio.core.configuration;

/** Which receipt functions the host app turns on. */
public class SBFunctionalConfiguration {
    /**
     * Left unset, this is false, so offline mode stays off until the host app turns it on.
     */
    private boolean offlineModeEnabled;
    /**
     * These filters, folders and exports start true and have no setters, so each instance keeps
     * them on.
     */
    private boolean enableCurrencyFilter = true;
    private boolean enablePaymentFilter = true;
    private boolean enableDateFilter = true;
    private boolean enableFolderSorting = true;
    private boolean enableFolders = true;
    private boolean enableExports = true;

    public boolean getEnableCurrencyFilter() {
        return enableCurrencyFilter;
    }

    public boolean getEnablePaymentFilter() {
        return enablePaymentFilter;
    }

    public boolean getEnableFolderSorting() {
        return enableFolderSorting;
    }

    public boolean getEnableDateFilter() {
        return enableDateFilter;
    }

    public boolean getEnableFolders() {
        return enableFolders;
    }

    public boolean getEnableExports() {
        return enableExports;
    }

    public boolean getOfflineModeEnabled() {
        return offlineModeEnabled;
    }

    public void setOfflineModeEnabled(boolean offlineModeEnabled) {
        this.offlineModeEnabled = offlineModeEnabled;
    }
}
