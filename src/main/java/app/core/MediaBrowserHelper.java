/*
 * Bridges framework MediaBrowser subscriptions on API 26 and up to a MediaBrowserCallback
 * interface, while callers hold the browser and callback as plain Objects. createCallback wraps
 * the callback, and subscribe2 and unsubscribe2 cast the objects back before calling the
 * framework. The wrapper forwards children-loaded and error events together with their options
 * bundle.
 */
package app.core;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

@RequiresApi(26)
public class MediaBrowserHelper {
  public static Object createCallback(MediaBrowserHelper.MediaBrowserCallback callback) {
    return new MediaBrowserHelper.CallbackWrapper(callback);
  }

  public static void subscribe2(Object mediaBrowser, String parentId, Bundle options, Object callback) {
    ((MediaBrowser) mediaBrowser).subscribe(parentId, options, (MediaBrowser.SubscriptionCallback) callback);
  }

  /**
   * The callback should be the same object given to subscribe2, so that the framework removes that
   * subscription.
   */
  public static void unsubscribe2(Object mediaBrowser, String parentId, Object callback) {
    ((MediaBrowser) mediaBrowser).unsubscribe(parentId, (MediaBrowser.SubscriptionCallback) callback);
  }

  private MediaBrowserHelper() {
  }

  static class CallbackWrapper<T extends MediaBrowserHelper.MediaBrowserCallback> extends MediaBrowserBase.Wrapper<T> {
    CallbackWrapper(T callback) {
      super(callback);
    }

    @Override
    public void onChildrenLoaded(@NonNull String parentId, List<MediaBrowser.MediaItem> children, @NonNull Bundle options) {
      // Sets the bundle's class loader before forwarding, so that parcelable extras in options can
      // be read by the callback.
      MediaSessionCompat.ensureClassLoader(options);
      ((MediaBrowserHelper.MediaBrowserCallback) this.callback).onChildrenLoaded2(parentId, children, options);
    }

    @Override
    public void onError(@NonNull String parentId, @NonNull Bundle options) {
      MediaSessionCompat.ensureClassLoader(options);
      ((MediaBrowserHelper.MediaBrowserCallback) this.callback).onError2(parentId, options);
    }
  }

  public interface MediaBrowserCallback extends MediaBrowserBase.Callback {
    void onChildrenLoaded2(@NonNull String parentId, List<?> children, @NonNull Bundle options);

    void onError2(@NonNull String parentId, @NonNull Bundle options);
  }
}
