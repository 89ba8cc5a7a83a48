package com.priverio.capture.overlays

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layer of the camera screen drawn over the preview. */
abstract class BaseOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
