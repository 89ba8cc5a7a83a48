package app.core;

/**
 * The device service's answer to a passcode request.
 */
public interface DevicePasscodeResponse {

    Passcode getPasscode();
}
