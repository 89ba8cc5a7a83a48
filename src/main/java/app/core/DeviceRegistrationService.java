package app.core;

/**
 * Registers the device with the server, off the calling thread.
 */
public interface DeviceRegistrationService extends DeviceService {

    void registerDevice(DeviceRegistrationRequest request, Callback<DeviceRegistrationResponse> callback);
}
