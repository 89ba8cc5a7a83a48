package app.core

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Short name of the Kotlin runtime's declaration container, as the capture screen's code uses it. */
typealias qy = KDeclarationContainer

/**
 * The capture screen's name for the Kotlin runtime's mutable property reference without receiver
 * argument (kotlin.jvm.internal.MutablePropertyReference0): reads and writes one property of its
 * receiver.
 */
abstract class oO(@JvmField protected val receiver: Any?) {
    abstract fun get(): Any?

    abstract fun set(value: Any?)

    abstract fun getName(): String

    abstract fun getOwner(): qy

    abstract fun getSignature(): String
}

object pc {
    /** The Kotlin class of a Java class (Reflection.getOrCreateKotlinClass). */
    @JvmStatic
    fun ˊ(type: Class<*>): qy = Reflection.getOrCreateKotlinClass(type)
}
