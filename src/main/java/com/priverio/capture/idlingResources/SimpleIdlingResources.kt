/*
 * Counts pictures in progress for Espresso: increment before a capture and decrement when it ends.
 * The registered callback is told once the count falls back to zero.
 */
package com.priverio.capture.idlingResources

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicInteger

/** An idling resource that is busy while its count of pictures being taken is above zero. */
class SimpleIdlingResources(private val name: String) : IdlingResource {
    private val mCount = AtomicInteger()
    @Volatile
    private var mCallback: IdlingResource.ResourceCallback? = null

    override fun getName(): String = name

    override fun isIdleNow(): Boolean = mCount.get() == 0

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        mCallback = callback
    }

    fun increment() {
        mCount.incrementAndGet()
    }

    fun decrement() {
        // Only the step that lands exactly on zero notifies, so with two captures in flight the
        // first decrement stays silent.
        if (mCount.decrementAndGet() == 0) {
            mCallback?.onTransitionToIdle()
        }
    }

    fun reset() {
        mCount.set(0)
        mCallback?.onTransitionToIdle()
    }
}
