package com.priverio.capture.idlingResources

import androidx.test.espresso.IdlingResource

/**
 * This static class wraps the functionality needed for the espresso [androidx.test.espresso.IdlingResource]
 * while a picture is being taken.
 *
 */
class TakingPictureIdlingResource {

    /**
     * The static initializer. We need to create the SimpleIdlingResource for this class.
     */
    companion object {


        /**
         * The name of this idling resource.
         */
        private var RESOURCE = "TAKING_PICTURE"
        /**
         * The idling resource that is tracked
         */
        private var mCaptureIdlingResource = SimpleIdlingResources(RESOURCE)

        /**
         * Increment the Idling Resource
         */
        fun increment() {
            // Calls from anywhere in the process share one counter, because it lives in the
            // companion object.
            mCaptureIdlingResource.increment()
        }

        /**
         * Decrement the Idling Resource
         */
        fun decrement() {
            mCaptureIdlingResource.decrement()
        }

        /**
         * Get the Idling Resource.
         *
         * @return The Idling Resource
         */
        fun getIdlingResource(): IdlingResource {
            // Tests must register this same instance, because it is the object that increment and
            // decrement change.
            return mCaptureIdlingResource as IdlingResource
        }

        /**
         * Reset the idling resource to a default state.
         */
        fun reset() {
            // The state lasts for the whole process, so resetting between tests stops counts
            // carrying over.
            mCaptureIdlingResource.reset()
        }
    }
}
