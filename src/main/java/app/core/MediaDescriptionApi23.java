/*
 * Static helpers that cast an untyped Object to MediaDescription or its Builder to read or set the
 * media URI. Passing any other type throws ClassCastException.
 */
package app.core;

import android.media.MediaDescription;
import android.net.Uri;

import androidx.annotation.RequiresApi;

@RequiresApi(23)
public class MediaDescriptionApi23 {
  public static Uri getMediaUri2(Object o) {
    return ((MediaDescription)o).getMediaUri();
  }

  private MediaDescriptionApi23() {
  }

  public static class BuilderImpl {
    public static void setMediaUri2(Object o, Uri mediaUri) {
      ((MediaDescription.Builder)o).setMediaUri(mediaUri);
    }

    private BuilderImpl() {
    }
  }
}
