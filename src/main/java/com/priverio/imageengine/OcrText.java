package com.priverio.imageengine;

import java.util.Map;

/** Text found in an image: each text with its box [left, top, right, bottom]. */
public final class OcrText {
    private final Map<String, float[]> textMap;

    public OcrText(Map<String, float[]> textMap) {
        this.textMap = textMap;
    }

    public Map<String, float[]> getTextMap() {
        return textMap;
    }

    public boolean isValid() {
        return !textMap.isEmpty();
    }
}
