package com.lanmetec.mbank.app.ui.support.bootstrap;

/**
 * Account-screen resources that the bootstrap prepares once a process; reset when the app goes
 * to the background so that they are prepared again.
 */
public class MBankAccountUIResourceBootstrapper {
    private static final MBankAccountUIResourceBootstrapper instance = new MBankAccountUIResourceBootstrapper();

    private boolean loaded;

    public static MBankAccountUIResourceBootstrapper getInstance() {
        return instance;
    }

    public void reset() {
        loaded = false;
    }
}
