/*
 * Puts every overlay into the container at full size and adds a button to the modes group for each
 * one, keeping exactly one overlay visible. The last overlay in the list shows first. select
 * switches the visible overlay and reports it to onSelected. setSwipeEnabled only locks or unlocks
 * the buttons.
 */
package com.priverio.capture.controllers

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.priverio.capture.overlays.DynamicOverlay

/**
 * The camera screen's overlays (automatic, manual): one shows at a time, and a row of buttons with
 * their titles switches between them while switching is enabled.
 */
class OverlayViewGroupController(
    private val container: ViewGroup,
    modes: ViewGroup,
    val overlays: List<DynamicOverlay>,
    private val onSelected: (DynamicOverlay) -> Unit
) {
    /**
     * Filled in the same loop as overlays, so mButtons[i] belongs to overlays[i]; show depends on
     * that matching order.
     */
    private val mButtons = ArrayList<Button>()
    /**
     * overlays must not be empty, since last() throws on an empty list.
     */
    var current: DynamicOverlay = overlays.last()
        private set

    init {
        overlays.forEach { overlay ->
            container.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val button = Button(container.context)
            button.text = overlay.getTitle(container.context)
            button.setOnClickListener { select(overlay) }
            modes.addView(button)
            mButtons.add(button)
        }
        show(current)
    }

    fun select(overlay: DynamicOverlay) {
        // Choosing the overlay already shown does nothing, so onSelected fires only on a real
        // change; the first show in init never calls it.
        if (overlay != current) {
            current = overlay
            show(overlay)
            onSelected(overlay)
        }
    }

    fun setSwipeEnabled(enabled: Boolean) {
        mButtons.forEach { it.isEnabled = enabled }
    }

    private fun show(overlay: DynamicOverlay) {
        overlays.forEachIndexed { i, it ->
            it.visibility = if (it == overlay) View.VISIBLE else View.GONE
            mButtons[i].isSelected = it == overlay
        }
    }
}
