package app.core;

/**
 * Resource ids of the passcode sign-on screen.
 */
public final class AppResources6 {

    private AppResources6() {
    }

    public static final class Layout {
        public static final int passcode = R.layout.fragment_passcode;
    }

    public static final class id {
        public static final int passcodeInput = R.id.passcodeInput;
        public static final int closeButton = R.id.closeButton;
    }
}
