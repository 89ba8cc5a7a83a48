package app.core;

import android.media.browse.MediaBrowser;

/**
 * The base of MediaBrowserHelper's subscription callbacks: a framework subscription callback that
 * hands its calls on to the callback it wraps.
 */
class MediaBrowserBase {
    interface Callback {
    }

    static class Wrapper<T extends Callback> extends MediaBrowser.SubscriptionCallback {
        protected final T callback;

        Wrapper(T callback) {
            this.callback = callback;
        }
    }

    private MediaBrowserBase() {
    }
}
