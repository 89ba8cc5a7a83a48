/*
 * A Gallery built on BottomGalleryActivity. startGallery launches the activity with request code
 * 54 and the multiple-pick and max-count options. onActivityForResult turns the path list the
 * activity returns into file URIs and hands them to the single listener. Results with another
 * request code, with no data, or that arrive while no listener is set are dropped.
 */
package com.priverio.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.priverio.inappgallery.BottomGalleryActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The gallery inside the app: BottomGalleryActivity lists the device's images and gives back the
 * paths of those picked, as many as the capture screen still takes.
 */
public final class InAppGallery implements Gallery {
   private final int REQUEST_CODE = 54;
   private Gallery.ImageGalleryListener mListener;

   @Override
   public void startGallery(Activity activity, boolean allowMultiple, int maxImageCount) {
      activity.startActivityForResult(BottomGalleryActivity.Companion.newIntent(activity, allowMultiple, maxImageCount), REQUEST_CODE);
   }

   @Override
   public void onActivityForResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == REQUEST_CODE && data != null && mListener != null) {
         ArrayList<Uri> images = new ArrayList<>();
         // Each path becomes a file Uri, and the list keeps the order in which the activity
         // returned the paths.
         for (String path : data.getStringArrayListExtra(BottomGalleryActivity.INTENT_ARGUMENT_PATH_LIST)) {
            images.add(Uri.fromFile(new File(path)));
         }
         mListener.onImageReceived(images);
      }
   }

   @Override
   public void addImageGalleryListener(Gallery.ImageGalleryListener listener) {
      // Only one listener is kept, so adding a listener replaces the previous one.
      this.mListener = listener;
   }

   @Override
   public void removeImageGalleryListener() {
      this.mListener = null;
   }
}
