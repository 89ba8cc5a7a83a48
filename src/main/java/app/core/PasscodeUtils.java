package app.core;

/**
 * Reads a device passcode's state.
 */
public final class PasscodeUtils {

    private PasscodeUtils() {
    }

    /** Whether a passcode has been chosen. */
    public static boolean isPasscodeSet(Passcode passcode) {
        return passcode != null && passcode.getPin() != null && !passcode.getPin().isEmpty();
    }

    public static boolean isPasscodeEnabled(Passcode passcode) {
        return passcode != null && passcode.getState() == Passcode.State.enabled;
    }
}
