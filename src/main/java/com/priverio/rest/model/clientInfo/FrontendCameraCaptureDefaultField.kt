/*
 * Names the manual and auto capture defaults by their strings; toString gives the string back, and
 * fromMode matches it case-sensitively, returning null otherwise.
 */
package com.priverio.rest.model.clientInfo

enum class FrontendCameraCaptureDefaultField(val mode: String) {

    MANUAL("manual"),
    AUTO("auto");

    override fun toString(): String {
        return mode
    }

    companion object {
        fun fromMode(mode: String): FrontendCameraCaptureDefaultField? {
            for (d in values()) if (d.mode == mode) return d
            return null
        }
    }

}
