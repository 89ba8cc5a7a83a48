package app.core;

import java.io.IOException;

/**
 * Provides access to device related web service functions.
 */
public class DeviceRestClient extends BaseService<DeviceRestClient.DeviceApi> implements DeviceRestContract {
    /**
     * The trailing slash lets the relative DeviceApi paths join onto it directly.
     */
    private static final String SERVICE_URL = "rest/api/device/v1/";

    public interface DeviceApi {
        @PostPath(url = "{orgcode}/devices")
        Call<DeviceRegistrationResponse> registerDevice(@UrlParam(name = "orgcode") String orgcode, @BodyParam DeviceRegistrationRequest request);

        @PutPath(url = "{orgcode}/devices/{deviceId}")
        Call<DeviceRegistrationResponse> updateDevice(@UrlParam(name = "orgcode") String orgcode, @UrlParam(name = "deviceId") String deviceId, @BodyParam DeviceRegistrationRequest request);

        @PostPath(url = "{orgcode}/signature")
        Call<SignatureResponse> submitSignature(@UrlParam(name = "orgcode") String orgcode, @BodyParam SignatureRequest request);

        @PutPath(url = "{orgcode}/signature/{signatureId}")
        Call<SignatureResponse> updateSignature(@UrlParam(name = "orgcode") String orgcode, @UrlParam(name = "signatureId") String signatureId, @BodyParam SignatureRequest request);

        @GetPath(url = "{orgcode}/devices/{deviceId}/passcode")
        Call<PasscodeHolder> getPasscode(@UrlParam(name = "orgcode") String orgcode, @UrlParam(name = "deviceId") String deviceId);

        /**
         * Same path as getPasscode, but sent as PUT with the passcode as body.
         */
        @PutPath(url = "{orgcode}/devices/{deviceId}/passcode")
        Call<PasscodeHolder> setPasscode(@UrlParam(name = "orgcode") String orgcode, @UrlParam(name = "deviceId") String deviceId, @BodyParam Passcode passcode);
    }

    @Override
    public String getBaseUrl() {
        // No separator is added, so getServerUrl() must end with a slash.
        return AppUtils.getServerUrl() + SERVICE_URL;
    }

    @Override public Class<DeviceApi> getApiClass() {
        return DeviceApi.class;
    }

    @Override
    public DeviceRegistrationResponse registerDevice(DeviceRegistrationRequest deviceRegistrationRequest) {
        // Stays null if the call throws. The IOException is logged, not rethrown, so callers must
        // check for null.
        DeviceRegistrationResponse response = null;
        try {
            // The org code is read again on every call, not stored in the client.
            response = getApi().registerDevice(AppUtils.getOrgCode(),
                    deviceRegistrationRequest).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public DeviceRegistrationResponse updateDevice(DeviceRegistrationRequest deviceRegistrationRequest) {
        // Null on failure, as in registerDevice.
        DeviceRegistrationResponse response = null;
        try {
            // The path's device id comes from the request itself, so it must be set before
            // calling.
            response = getApi().updateDevice(AppUtils.getOrgCode(),
                    deviceRegistrationRequest.getDeviceId(), deviceRegistrationRequest).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public SignatureResponse submitSignature(SignatureRequest signatureRequest) {
        // Null on failure, as in registerDevice.
        SignatureResponse response = null;
        try {
            response = getApi().submitSignature(AppUtils.getOrgCode(),
                    signatureRequest).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public SignatureResponse updateSignature(SignatureRequest signatureRequest) {
        // Null on failure, as in registerDevice.
        SignatureResponse response = null;
        try {
            // The path's signature id comes from the request itself, so it must be set before
            // calling.
            response = getApi().updateSignature(AppUtils.getOrgCode(),
                    signatureRequest.getSignatureId(), signatureRequest).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public PasscodeHolder getPasscode(String deviceId) {
        // Null on failure, as in registerDevice.
        PasscodeHolder response = null;
        try {
            response = getApi().getPasscode(AppUtils.getOrgCode(),
                    deviceId).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public PasscodeHolder setPasscode(String deviceId, Passcode passcode) {
        // Null on failure, as in registerDevice.
        PasscodeHolder response = null;
        try {
            response = getApi().setPasscode(AppUtils.getOrgCode(),
                    deviceId, passcode).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }
}
