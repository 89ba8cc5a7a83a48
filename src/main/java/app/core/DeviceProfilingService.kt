package app.core

/**
 * The device-risk profiling service: its configuration, and the profile of this device that a
 * sign-on sends along.
 */
interface DeviceProfilingService {
    fun getConfig(request: ProfileConfigRequest): ProfileConfig?
    fun startProfile(request: ProfileDeviceRequest, callback: Callback<ProfileDeviceResponse>)
    fun getStatus(request: ProfileStatusRequest): ProfileStatus?
    fun cancelProfile(request: ProfileCancelRequest, callback: Callback<ProfileCancelResponse>)
    fun tidyUp(request: ProfileTidyUpRequest, callback: Callback<ProfileTidyUpResponse>)
}

class ProfileConfigRequest

class ProfileConfig(val isEnabled: Boolean)

/** Starts profiling this device under the named profile. */
class ProfileDeviceRequest(val profile: String)

class ProfileDeviceResponse

class ProfileStatusRequest

class ProfileStatus(val complete: Boolean)

class ProfileCancelRequest

class ProfileCancelResponse

class ProfileTidyUpRequest

class ProfileTidyUpResponse
