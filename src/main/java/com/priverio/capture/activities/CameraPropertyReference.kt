package com.priverio.capture.activities

import com.priverio.camera.interfaces.CameraSourceV2

import app.core.oO
import app.core.pc
import app.core.qy

/**
 * Mutable reference to the activity's mCamera property.
 */
internal class CameraPropertyReference(activity: BaseCameraActivity) : oO(activity) {
    /**
     * Reads and writes go straight to the activity's field, so both sides see every change.
     */
    override fun get(): Any? = (this.receiver as BaseCameraActivity).mCamera
    /**
     * The cast fails for any value that is not a CameraSourceV2.
     */
    override fun set(value: Any?) {
        (this.receiver as BaseCameraActivity).mCamera = value as CameraSourceV2
    }

    override fun getName(): String = "mCamera"
    override fun getOwner(): qy = pc.ˊ(BaseCameraActivity::class.java)
    /**
     * JVM getter of mCamera with its return type.
     */
    override fun getSignature(): String =
        "getMCamera()Lcom/priverio/camera/interfaces/CameraSourceV2;"
}
