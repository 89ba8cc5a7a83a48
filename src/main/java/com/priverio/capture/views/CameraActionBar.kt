/*
 * Hosts the camera screen's top action bar: it inflates its own layout into itself and switches it
 * between a capture layout and an add-section layout. Switching shows or hides icons and rewires
 * the flash flipper's constraints inside the topActionBar ConstraintLayout, then, on API 22 and
 * up, sets the TalkBack reading order. Keyboard focus order is set separately by
 * setupFocusForwardOrder, which nothing here calls, so the owner must call it after construction.
 */
package com.priverio.capture.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ViewFlipper

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.priverio.capture.R

class CameraActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    enum class CameraActionBarMode {
        CAPTURE, ADD_SECTION
    }

    init {
        // Passing true attaches the inflated children to this view, which every later findViewById
        // call in this class depends on.
        LayoutInflater.from(context).inflate(R.layout.view_camera_action_bar, this, true)
    }
    
    /**
     * Any mode other than ADD_SECTION takes the capture branch, and each branch edits a copy of
     * the live constraints and writes it back.
     */
    fun changeActionBarMode(mode: CameraActionBarMode) {
        val constraintSet = ConstraintSet()

        if (mode == CameraActionBarMode.ADD_SECTION) {
            findViewById<ImageView>(R.id.ivBackArrow).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivCaptureInfo).visibility = View.GONE
            findViewById<ImageView>(R.id.ivGallery).visibility = View.GONE
            findViewById<ImageView>(R.id.ivCancel).visibility = View.GONE
            // Cloning copies topActionBar's current constraints, so only the flash flipper's
            // anchors change when the set is applied.
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.topActionBar))
            // The gallery icon, which is the flash flipper's left anchor in capture mode, is now
            // GONE, so the flipper is pinned only to the parent's right edge with the margin.
            constraintSet.clear(R.id.viewFlipperFlash, ConstraintSet.LEFT)
            constraintSet.connect(
                R.id.viewFlipperFlash, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT, resources.getDimension(R.dimen.camera_action_bar_margin).toInt()
            )
            constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.topActionBar))
        } else {  //CameraActionBarMode.CAPTURE
            findViewById<ImageView>(R.id.ivBackArrow).visibility = View.GONE
            findViewById<ImageView>(R.id.ivCaptureInfo).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivGallery).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivCancel).visibility = View.VISIBLE
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.topActionBar))
            // With both sides constrained and zero margins, ConstraintLayout centres the flipper
            // between the gallery icon and the parent's right edge, which undoes the add-section
            // layout.
            constraintSet.connect(
                R.id.viewFlipperFlash, ConstraintSet.LEFT, R.id.ivGallery,
                ConstraintSet.RIGHT, 0
            )
            constraintSet.connect(
                R.id.viewFlipperFlash, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT, 0
            )
            constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.topActionBar))
        }

        // accessibilityTraversalAfter exists only from API 22, so older devices keep the default
        // reading order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            setTalkBackOrder(mode)
        }

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun setTalkBackOrder(mode: CameraActionBarMode) {
        // This builds the chain cancel, capture info, gallery, flash, and the same chain is set
        // whichever mode is passed.
        val captureInfo = findViewById<ImageView>(R.id.ivCaptureInfo)
        val cancel = findViewById<ImageView>(R.id.ivCancel)
        captureInfo.accessibilityTraversalAfter = cancel.id
        val gallery = findViewById<ImageView>(R.id.ivGallery)
        gallery.accessibilityTraversalAfter = captureInfo.id
        val viewFlipper = findViewById<ViewFlipper>(R.id.viewFlipperFlash)
        viewFlipper.accessibilityTraversalAfter = gallery.id
    }

    /**
     * Sets up the correct forward focus order for keyboard traversal
     */
    fun setupFocusForwardOrder() {
        // The forward chain is cancel, capture info, gallery, flash, and the back arrow jumps
        // straight to flash because the icons in between are hidden in add-section mode.
        val cancel = findViewById<ImageView>(R.id.ivCancel)
        val captureInfo = findViewById<ImageView>(R.id.ivCaptureInfo)
        cancel.nextFocusForwardId = captureInfo.id

        captureInfo.nextFocusForwardId = findViewById<ImageView>(R.id.ivGallery).id

        val gallery = findViewById<ImageView>(R.id.ivGallery)
        val ivFlash = findViewById<ViewFlipper>(R.id.viewFlipperFlash)
        gallery.nextFocusForwardId = ivFlash.id

        val back = findViewById<ImageView>(R.id.ivBackArrow)
        back.nextFocusForwardId = ivFlash.id
    }

}
