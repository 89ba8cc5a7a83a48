package app.core;

import android.media.VolumeProvider;

/**
 * Makes the platform object that PlatformValue mirrors its state into on Lollipop and later: a
 * VolumeProvider whose set and adjust requests come back through the callback.
 */
final class PlatformCompat {

    interface Callback {
        void onMinChanged(int state);

        void onMaxChanged(int state);
    }

    static Object create(int minState, int maxState, int currentState, final Callback callback) {
        return new VolumeProvider(minState, maxState, currentState) {
            @Override
            public void onSetVolumeTo(int volume) {
                callback.onMinChanged(volume);
            }

            @Override
            public void onAdjustVolume(int direction) {
                callback.onMaxChanged(direction);
            }
        };
    }

    static void setState(Object platformObject, int state) {
        ((VolumeProvider) platformObject).setCurrentVolume(state);
    }

    private PlatformCompat() {
    }
}
