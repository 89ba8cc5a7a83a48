/*
 * Reaches private Piwik SDK fields by reflection, reading a packet's target URL and replacing the
 * dispatcher held by the tracker's parent class. Missing fields or denied access are logged and
 * swallowed, so callers get null or an unchanged tracker.
 */
package com.priverio.extension.analytics

import android.util.Log
import app.core.ExceptionLogger
import org.piwik.sdk.dispatcher.Dispatcher
import org.piwik.sdk.dispatcher.Packet
import java.net.URL

object PiwikReflectionUtils {
    private var TARGET_URL = "mTargetURL"
    private var DISPATCHER = "mDispatcher"

    fun getTargetUrlFrom(packet: Packet): URL? {
        try {
            val url = packet.javaClass.getDeclaredField(TARGET_URL)
            url.isAccessible = true
            return url.get(packet) as URL
        } catch (noSuchFieldException: NoSuchFieldException) {
            ExceptionLogger.log(Log.getStackTraceString(noSuchFieldException))
        } catch (illegalAccessException: IllegalAccessException) {
            ExceptionLogger.log(Log.getStackTraceString(illegalAccessException))
        }

        return null
    }

    fun setDispatcher(dispatcher: Dispatcher, customPiwikTracker: CustomPiwikTracker) {
        try {
            // The field is searched only on the direct superclass of the tracker's runtime class,
            // so CustomPiwikTracker's parent must itself declare it.
            val field = customPiwikTracker.javaClass.superclass.getDeclaredField(DISPATCHER)
            field.isAccessible = true
            field.set(customPiwikTracker, dispatcher)
        } catch (illegalAccessException: IllegalAccessException) {
            ExceptionLogger.log(Log.getStackTraceString(illegalAccessException))
        } catch (noSuchFieldException: NoSuchFieldException) {
            ExceptionLogger.log(Log.getStackTraceString(noSuchFieldException))
        }

    }
}
