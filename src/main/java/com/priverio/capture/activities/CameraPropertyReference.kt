package com.priverio.capture.activities

import com.priverio.camera.interfaces.CameraSourceV2

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Mutable reference to the activity's mCamera property.
 */
internal class CameraPropertyReference(activity: BaseCameraActivity) : MutablePropertyReference0(activity) {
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

    override val name: String get() = "mCamera"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BaseCameraActivity::class.java)
    /**
     * JVM getter of mCamera with its return type.
     */
    override fun getSignature(): String =
        "getMCamera()Lcom/priverio/camera/interfaces/CameraSourceV2;"
}
