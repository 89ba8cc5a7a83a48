/*
 * Stand-in for the device-risk profiling SDK, which cannot run here: profiling is on, a profile
 * is done as soon as it starts, and it reports no risk.
 */
package app.core;

/**
 * Device-risk profiling of this device, done at once.
 */
public class DeviceProfiler implements DeviceProfilingService {

    @Override
    public ProfileConfig getConfig(ProfileConfigRequest request) {
        return new ProfileConfig(true);
    }

    @Override
    public void startProfile(ProfileDeviceRequest request, Callback<ProfileDeviceResponse> callback) {
        callback.onSuccess(new ProfileDeviceResponse());
    }

    @Override
    public ProfileStatus getStatus(ProfileStatusRequest request) {
        return new ProfileStatus(true);
    }

    @Override
    public void cancelProfile(ProfileCancelRequest request, Callback<ProfileCancelResponse> callback) {
        callback.onSuccess(new ProfileCancelResponse());
    }

    @Override
    public void tidyUp(ProfileTidyUpRequest request, Callback<ProfileTidyUpResponse> callback) {
        callback.onSuccess(new ProfileTidyUpResponse());
    }
}
