/*
 * Shows onboarding tips for capture and reports the user's choice through the activity result. The
 * close icon sets RESULT_CANCELED, and the continue button sets RESULT_OK. Each path logs an
 * analytics event for show, dismiss or proceed, and then finishes the screen.
 */
package com.priverio.capture.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

import com.priverio.capture.R
import com.priverio.capture.controllers.CaptureTipsViewController

class CaptureOnboardingTipsActivity : BaseInfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture_onboarding_tips)

        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvent.ONBOARDING_SHOW)
        findViewById<ImageView>(R.id.ivCloseTips).setOnClickListener {
            AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvent.ONBOARDING_DISMISS)
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        findViewById<Button>(R.id.continueButton).setOnClickListener {
            AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvent.ONBOARDING_PROCEED)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // The tip content comes from the shared tips controller, built from the default onboarding
        // layout, and is then added to the tips container.
        val contentView =
            CaptureTipsViewController.INSTANCE.getOnboardingTipsView(R.layout.view_default_capture_onboarding, this)
        findViewById<FrameLayout>(R.id.tipsContainer).addView(contentView)
    }

    override fun onBackPressed() {
        AnalyticsTracker.INSTANCE.trackEvent(AnalyticsEvent.ONBOARDING_DISMISS)
        // No result is set here, so the caller gets Android's default canceled result, the same as
        // the close icon gives.
        super.onBackPressed()
    }

    companion object {
        const val REQUEST_CODE_TIPS = 150
    }
}
