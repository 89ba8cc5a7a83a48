package com.priverio.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/** Picks images from the device's gallery for the capture screen. */
public interface Gallery {
    void startGallery(Activity activity, boolean allowMultiple, int maxImageCount);

    void onActivityForResult(int requestCode, int resultCode, Intent data);

    void addImageGalleryListener(ImageGalleryListener listener);

    void removeImageGalleryListener();

    /** Gets the images picked. */
    interface ImageGalleryListener {
        void onImageReceived(List<Uri> images);
    }
}
