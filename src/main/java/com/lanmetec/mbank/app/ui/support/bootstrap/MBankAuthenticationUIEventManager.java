package com.lanmetec.mbank.app.ui.support.bootstrap;

/**
 * Whether the sign-on screens may show: the bootstrap screen turns it on when it is done.
 */
public class MBankAuthenticationUIEventManager {
    public static boolean authUiVisible;

    public interface AuthenticationUIListener {
        void setAuthUiVisible(boolean visible);
    }
}
