/*
 * Opens the system picker for images and collects the Uris it returns. startGallery launches a
 * chooser around a GET_CONTENT intent with request code 53. The hosting Activity must forward its
 * results to onActivityForResult, which gathers the chosen Uris into a fresh list and hands it to
 * the registered listener. Only one listener is held, so adding another replaces it.
 */
package com.priverio.gallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;

public final class DefaultGallery implements Gallery {
   private final int DEFAULT_REQUEST_CODE = 53;
   private ArrayList<Uri> imagePathsList;
   private Gallery.ImageGalleryListener mListener;

   private final Intent getIntent(boolean allowMultiple) {
      Intent intent = new Intent();
      intent.setType("image/*");
      // The ALLOW_MULTIPLE extra exists only from API 18, so older devices are never asked for
      // more than one image.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && allowMultiple) {
         intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
      }

      intent.setAction("android.intent.action.GET_CONTENT");
      intent = Intent.createChooser(intent, (CharSequence)"Select Photo");
      return intent;
   }

   @Override
   public void startGallery(Activity activity, boolean allowMultiple, int maxImageCount) {
      activity.startActivityForResult(this.getIntent(allowMultiple), this.DEFAULT_REQUEST_CODE);
   }

   @Override
   public void onActivityForResult(int requestCode, int resultCode, Intent data) {
      // Results for other request codes, or with no data intent, are ignored.
      if (requestCode == this.DEFAULT_REQUEST_CODE && data != null) {
         // A new list is built for each result, so a list already handed to the listener is not
         // changed later.
         this.imagePathsList = new ArrayList<>();
         // Multi-select pickers return their Uris in ClipData, while a single pick may arrive only
         // through getData.
         if (data.getClipData() != null) {
            int itemCount = data.getClipData().getItemCount();

            for (int i = 0; i < itemCount; ++i) {
               ClipData.Item item = data.getClipData().getItemAt(i);
               this.imagePathsList.add(item.getUri());
            }
         } else {
            this.imagePathsList.add(data.getData());
         }

         // Not delivered if no listener has been registered.
         Gallery.ImageGalleryListener listener = this.mListener;
         if (listener != null) {
            listener.onImageReceived(this.imagePathsList);
         }
      }

   }

   @Override
   public void addImageGalleryListener(Gallery.ImageGalleryListener listener) {
      this.mListener = listener;
   }

   @Override
   public void removeImageGalleryListener() {
      this.mListener = null;
   }
}
