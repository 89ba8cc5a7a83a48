package app.core

import java.util.concurrent.Callable

/**
 * The P2P enrolment calls and the dashboard page off the main thread, through the registered ZellePrimeProvider; each
 * result or failure comes back to the callback on the main thread.
 */
class ZellePrimeService {
    private val provider: ZellePrimeProvider
        get() = PluginRegistry.getInstance().getPlugin(ZellePrimeProvider::class.java)

    fun enroll(request: EnrollmentRequest, callBack: Callback<UserInfoResponse>) =
        run(Callable { provider.enrollment(request) }, callBack)

    fun updateUserInfo(request: EnrollmentRequest, callBack: Callback<UserInfoResponse>) =
        run(Callable { provider.updateUserInfo(request) }, callBack)

    fun userInfo(request: UserInfoRequest, callBack: Callback<UserInfoResponse>) =
        run(Callable { provider.userInfo(request) }, callBack)

    fun enrollmentTokens(callBack: Callback<EnrollmentTokensResponse>) =
        run(Callable { provider.enrollmentTokens() }, callBack)

    fun dashboard(callBack: Callback<String>) =
        run(Callable { provider.dashboard() }, callBack)

    private fun <T> run(call: Callable<T>, callBack: Callback<T>) {
        BackgroundTask(call, callBack).execute()
    }
}
