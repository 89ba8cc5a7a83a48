package com.priverio.imageengine.engines;

/** Marks an image engine that the capture module loads from a plug-in's meta-data. */
public interface DetectorEngine {
}
