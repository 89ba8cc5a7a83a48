/*
 * Runs the native stitcher over a list of Mats and returns the output Mat, which the caller owns
 * and must release.
 */
package com.priverio.opencv.nativewrappers

import app.core.ExceptionLogger
import org.opencv.core.Mat

class StitchingWrapper {

    companion object {
        private external fun NativeStitch(mats: Array<Mat>, resultMatAddr: Long, waveCorrect: Boolean, multiBand: Boolean)

        fun startStitch(inputs: List<Mat>, waveCorrect: Boolean, multiBand: Boolean): Mat {
            System.loadLibrary("SensibillStitcherImpl")

            val mats = inputs.toTypedArray()
            ExceptionLogger.log("StitchingWrapper about to begin stitching")
            val result = Mat()
            // The native side writes into the Mat at this address, so result must stay alive until
            // the call returns.
            NativeStitch(mats, result.nativeObjAddr, waveCorrect, multiBand)
            ExceptionLogger.log("StitchingWrapper done with stitching")

            return result
        }
    }
}
