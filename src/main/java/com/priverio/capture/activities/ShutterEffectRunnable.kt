/*
 * Runs the shutter effect on the activity's cameraShutterEffect view. In auto mode it plays the
 * animation, and when the animation ends it resets the view and calls readyToCaptureAgain.
 * Otherwise it only hides the view and does not call readyToCaptureAgain.
 */
package com.priverio.capture.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.priverio.capture.R
import com.priverio.capture.views.AnimatedView

internal class ShutterEffectRunnable(private val activity: BaseCameraActivity, private val isAuto: Boolean) : Runnable {

    override fun run() {

        if (isAuto) {

            activity.findViewById<AnimatedView>(R.id.cameraShutterEffect).startAnimation(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    activity.findViewById<AnimatedView>(R.id.cameraShutterEffect).resetAnimation()
                    activity.readyToCaptureAgain()
                }
            })

        } else {
            activity.findViewById<AnimatedView>(R.id.cameraShutterEffect).visibility = View.GONE
        }
    }
}
