/*
 * Wraps a device profiling service behind ThreatmetrixManager, forwarding start, cancel and
 * tidy-up requests and turning each callback result into an optional success or error lambda.
 * Location flags live in FeatureFlags, and location use also needs the service config to be
 * enabled. scheduleActionAfterProfiling polls the status once per second, sharing currentTimeout
 * and profilingStartTime across calls. startProfiling and cancelProfiling reset the start time, so
 * the next poll begins a fresh wait.
 */
package app.core

import android.os.Handler

class RestThreatmetrixManager (val service: DeviceProfilingService?, val tmTimeout: Long) : ThreatmetrixManager {

    /**
     * False when service is null or the config result is null.
     */
    override val isProfilingEnabled: Boolean
        get() = service?.getConfig(ProfileConfigRequest())?.isEnabled ?: false

    override var isThreatmetrixLocationServiceEnabled: Boolean
        get() = FeatureFlags.instance().getBoolean("mbank.authentication.threatmetrix.gpslocation.enabled", true) and isProfilingEnabled
        set(value) {
            FeatureFlags.instance().set("mbank.authentication.threatmetrix.gpslocation.enabled", value)
        }

    override var isLocationDialogNeeded: Boolean
        get() = FeatureFlags.instance().getBoolean("ask.location.permission.once", true)
        set(value) {
            FeatureFlags.instance().set("ask.location.permission.once", value)
        }

    override fun cancelProfiling(success: (() -> Unit)?, error: (() -> Unit)?) {
        profilingStartTime = 0
        // With a null service, neither callback is ever invoked.
        service?.cancelProfile(ProfileCancelRequest(), object: Callback<ProfileCancelResponse> {
            override fun onSuccess(result: ProfileCancelResponse?) {
                success?.invoke()
            }

            override fun onFailure(e: Exception?) {
                error?.invoke()
            }
        })
    }

    override fun startProfiling(success: (() -> Unit)?, error: (() -> Unit)?) {
        profilingStartTime = 0
        service?.startProfile(ProfileDeviceRequest(MBankApplication.DEFAULT_PROFILE), object: Callback<ProfileDeviceResponse> {
            override fun onSuccess(result: ProfileDeviceResponse?) {
                success?.invoke()
            }

            override fun onFailure(e: Exception?) {
                error?.invoke()
            }
        })
    }

    override fun restartProfiling(success: (() -> Unit)?, error: (() -> Unit)?) {
        // startProfiling runs only after a successful cancel. If the cancel fails, the error
        // callback is called.
        cancelProfiling({
            startProfiling(success, error)
        }, error)
    }

    var currentTimeout: Long = 0
    var profilingStartTime: Long = 0

    // Polls the profiling status until it completes or the timeout runs out, then runs the action
    override fun scheduleActionAfterProfiling(action: (() -> Unit)?) {
        val profileStatus = service?.getStatus(ProfileStatusRequest())

        // Zero means unset, so the first call adopts tmTimeout and later calls keep it.
        currentTimeout = if (currentTimeout == 0L) {
            tmTimeout
        } else {
            currentTimeout
        }

        // Zero means unset, so the first poll records the start time. cancelProfiling and
        // startProfiling reset it to zero.
        profilingStartTime = if (profilingStartTime == 0L) {
            System.currentTimeMillis()
        } else {
            profilingStartTime
        }

        // A null status runs the action at once. Example: tmTimeout 5000 and first poll at t=0, so
        // a poll at t=5000 runs the action even if profiling is incomplete.
        if (profileStatus == null || (profileStatus.complete || System.currentTimeMillis() - profilingStartTime >= currentTimeout)) {
            action?.invoke()
            return
        }

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                scheduleActionAfterProfiling(action)
            }
        }, THREATMETRIX_PROFILE_DELAY)
    }

    override fun tidyUp(success: (() -> Unit)?, error: (() -> Unit)?) {
        service?.tidyUp(ProfileTidyUpRequest(), object: Callback<ProfileTidyUpResponse> {
            override fun onSuccess(result: ProfileTidyUpResponse?) {
                success?.invoke()
            }

            override fun onFailure(e: Exception?) {
                error?.invoke()
            }
        })
    }

    companion object {
        /**
         * Milliseconds between status polls.
         */
        val THREATMETRIX_PROFILE_DELAY: Long = 1000L
    }
}
