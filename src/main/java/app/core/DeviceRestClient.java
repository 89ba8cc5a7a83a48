/*
 * Retrofit client for the device registration, signature and passcode endpoints. Each public
 * method fills the org code from AppUtils.getOrgCode(), builds the call through getApi(), runs it
 * synchronously with execute(), and returns the decoded body. An IOException is logged and becomes
 * a null return, and an unsuccessful HTTP response also yields a null body, so callers must treat
 * null as failure.
 */
package app.core;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Provides access to device related web service functions.
 */
public class DeviceRestClient extends BaseService<DeviceRestClient.DeviceApi> implements DeviceRestContract {
    /**
     * Appended to the server URL in getBaseUrl; the trailing slash lets Retrofit resolve the
     * relative endpoint paths beneath it rather than replacing its last segment.
     */
    private static final String SERVICE_URL = "rest/api/device/v1/";

    /**
     * Every endpoint starts with an orgcode path segment, which the wrapper methods below supply;
     * the PUT variants also take the id of the record to change.
     */
    public interface DeviceApi {
        @POST("{orgcode}/devices")
        Call<DeviceRegistrationResponse> registerDevice(@Path("orgcode") String orgcode, @Body DeviceRegistrationRequest request);

        @PUT("{orgcode}/devices/{deviceId}")
        Call<DeviceRegistrationResponse> updateDevice(@Path("orgcode") String orgcode, @Path("deviceId") String deviceId, @Body DeviceRegistrationRequest request);

        @POST("{orgcode}/signature")
        Call<SignatureResponse> submitSignature(@Path("orgcode") String orgcode, @Body SignatureRequest request);

        @PUT("{orgcode}/signature/{signatureId}")
        Call<SignatureResponse> updateSignature(@Path("orgcode") String orgcode, @Path("signatureId") String signatureId, @Body SignatureRequest request);

        @GET("{orgcode}/devices/{deviceId}/passcode")
        Call<PasscodeHolder> getPasscode(@Path("orgcode") String orgcode, @Path("deviceId") String deviceId);

        @PUT("{orgcode}/devices/{deviceId}/passcode")
        Call<PasscodeHolder> setPasscode(@Path("orgcode") String orgcode, @Path("deviceId") String deviceId, @Body Passcode passcode);
    }

    @Override
    public String getBaseUrl() {
        return AppUtils.getServerUrl() + SERVICE_URL;
    }

    @Override public Class<DeviceApi> getApiClass() {
        return DeviceApi.class;
    }

    @Override
    public DeviceRegistrationResponse registerDevice(DeviceRegistrationRequest deviceRegistrationRequest) {
        DeviceRegistrationResponse response = null;
        // execute() blocks the calling thread until the response arrives, so these methods must be
        // called off the Android main thread.
        try {
            response = getApi().registerDevice(AppUtils.getOrgCode(),
                    deviceRegistrationRequest).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public DeviceRegistrationResponse updateDevice(DeviceRegistrationRequest deviceRegistrationRequest) {
        DeviceRegistrationResponse response = null;
        try {
            // The device id for the path is taken from the request itself, which is also sent as
            // the body, so the request must already carry that id.
            response = getApi().updateDevice(AppUtils.getOrgCode(),
                    deviceRegistrationRequest.getDeviceId(), deviceRegistrationRequest).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public SignatureResponse submitSignature(SignatureRequest signatureRequest) {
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
        SignatureResponse response = null;
        try {
            // As with updateDevice, the signature id in the path comes from the request object
            // sent as the body.
            response = getApi().updateSignature(AppUtils.getOrgCode(),
                    signatureRequest.getSignatureId(), signatureRequest).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public PasscodeHolder getPasscode(String deviceId) {
        PasscodeHolder response = null;
        try {
            // No body is sent; the org code and device id in the path alone select the passcode.
            response = getApi().getPasscode(AppUtils.getOrgCode(),
                    deviceId).execute().body();
        } catch (IOException e) {
            getLogger().logError(e);
        }
        return response;
    }

    @Override
    public PasscodeHolder setPasscode(String deviceId, Passcode passcode) {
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
