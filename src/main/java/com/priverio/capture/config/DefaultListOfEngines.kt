package com.priverio.capture.config

import android.content.Context
import com.priverio.imageeffects.provider.effects.OcrTextEngineProvider
import com.priverio.imageengine.engines.OcrTextDetectorEngine

/** The text engine of the vision plug-in named in the manifest, if any. */
class DefaultListOfEngines(private val context: Context) : ListOfEngines {
    override fun getOcrTextEngine(): OcrTextDetectorEngine? = OcrTextEngineProvider.getEngine(context)
}
