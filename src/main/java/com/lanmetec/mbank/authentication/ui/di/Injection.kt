/*
 * Service locator for the sign-on screens. The settings helper and the manager built over a
 * DeviceProfiler are created lazily on first request and then shared. The session manager comes
 * from its own singleton.
 */
package com.lanmetec.mbank.authentication.ui.di

import app.core.AuthenticationManager
import app.core.DeviceProfiler
import app.core.PluginRegistry
import app.core.RestAuthenticationManager
import app.core.RestAuthenticationService
import app.core.RestThreatmetrixManager
import app.core.SessionManager
import app.core.SettingsHelper
import app.core.ThreatmetrixManager

/**
 * Hands the sign-on screens their collaborators.
 */
object Injection {
    private val settingsHelper by lazy { SettingsHelper() }
    private val threatmetrixManager by lazy { RestThreatmetrixManager(DeviceProfiler(), 5000L) }

    @JvmStatic
    fun provideSessionManager(): SessionManager = SessionManager.getInstance()

    @JvmStatic
    fun provideSettingsHelper(): SettingsHelper = settingsHelper

    @JvmStatic
    fun provideThreatmetrixManager(): ThreatmetrixManager = threatmetrixManager

    /**
     * Unlike the other providers, each call builds a new authentication manager over a new
     * service, so no two callers share one.
     */
    @JvmStatic
    fun provideAuthenticationManager(): AuthenticationManager =
        RestAuthenticationManager(RestAuthenticationService())
}
