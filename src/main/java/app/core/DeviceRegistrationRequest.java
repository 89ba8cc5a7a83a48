package app.core;

/**
 * Registers or updates this install's device record and its public key.
 */
public class DeviceRegistrationRequest {
    private String installId;
    private String publicKey;
    private String deviceId;

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
