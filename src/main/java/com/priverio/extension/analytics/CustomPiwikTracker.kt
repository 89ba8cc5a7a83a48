package com.priverio.extension.analytics

import org.piwik.sdk.Tracker

/**
 * The SDK's analytics tracker: a direct subclass of the analytics library's tracker, whose
 * dispatcher PiwikReflectionUtils.setDispatcher replaces.
 */
open class CustomPiwikTracker : Tracker()
