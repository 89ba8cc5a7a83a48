/*
 * Holds two groups of constants, layouts and views, copied from R. The private constructor
 * prevents instances.
 */
package app.core;

/**
 * Resource ids of the passcode and step-up sign-on screens.
 */
public final class AppResources6 {

    private AppResources6() {
    }

    public static final class Layout {
        public static final int passcode = R.layout.fragment_passcode;
        public static final int signOn = R.layout.fragment_sign_on;
    }

    public static final class id {
        public static final int passcodeInput = R.id.passcodeInput;
        public static final int closeButton = R.id.closeButton;
        public static final int container = R.id.container;
        /**
         * Exposes R.id.authFragmentContainer under a shorter name.
         */
        public static final int fragmentContainer = R.id.authFragmentContainer;
    }
}
