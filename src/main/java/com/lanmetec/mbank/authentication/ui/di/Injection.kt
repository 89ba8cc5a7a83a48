package com.lanmetec.mbank.authentication.ui.di

import app.core.AuthenticationManager
import app.core.PluginRegistry
import app.core.RestAuthenticationManager
import app.core.RestAuthenticationService
import app.core.SessionManager
import app.core.SettingsHelper

/**
 * Hands the sign-on screens their collaborators.
 */
object Injection {
    private val settingsHelper by lazy { SettingsHelper() }

    @JvmStatic
    fun provideSessionManager(): SessionManager = SessionManager.getInstance()

    @JvmStatic
    fun provideSettingsHelper(): SettingsHelper = settingsHelper

    @JvmStatic
    fun provideAuthenticationManager(): AuthenticationManager =
        RestAuthenticationManager(RestAuthenticationService())
}
