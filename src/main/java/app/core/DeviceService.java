package app.core;

/**
 * The device's passcode state at the device service, off the calling thread.
 */
public interface DeviceService {

    void loadPasscode(String installId, Callback<DevicePasscodeResponse> callback);

    void updatePasscode(String installId, Passcode passcode, Callback<DevicePasscodeResponse> callback);
}
