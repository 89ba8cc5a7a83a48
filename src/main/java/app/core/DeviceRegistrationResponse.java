package app.core;

/**
 * The server's device record.
 */
public class DeviceRegistrationResponse {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
