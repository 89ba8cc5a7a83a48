package com.priverio.capture.callback;

/** Told whether an image was written to its file. */
public interface DiscUtilsCallback {
    void onImageSavedSuccess(String path);

    void onImageSavedFailure(String path);
}
