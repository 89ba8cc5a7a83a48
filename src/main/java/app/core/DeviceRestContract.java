package app.core;

/**
 * The device service's calls; each answers null when the call failed.
 */
public interface DeviceRestContract {

    DeviceRegistrationResponse registerDevice(DeviceRegistrationRequest request);

    DeviceRegistrationResponse updateDevice(DeviceRegistrationRequest request);

    SignatureResponse submitSignature(SignatureRequest request);

    SignatureResponse updateSignature(SignatureRequest request);

    PasscodeHolder getPasscode(String deviceId);

    PasscodeHolder setPasscode(String deviceId, Passcode passcode);
}
