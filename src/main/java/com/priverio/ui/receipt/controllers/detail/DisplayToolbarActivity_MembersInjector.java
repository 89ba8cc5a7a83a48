package com.priverio.ui.receipt.controllers.detail;

import com.priverio.core.image.ImageRetriever;

/**
 * Fills DisplayToolbarActivity's injected field for the injectors of its subclasses.
 */
public final class DisplayToolbarActivity_MembersInjector {

    private DisplayToolbarActivity_MembersInjector() {
    }

    public static void injectMImageRetriever(DisplayToolbarActivity instance, ImageRetriever mImageRetriever) {
        instance.mImageRetriever = mImageRetriever;
    }
}
