/*
 * Groups the listener types a camera source calls back into; Preview, Picture and Shutter also
 * carry onFailed, while AutoFocus reports only a success flag.
 */
package com.priverio.camera.interfaces;

public interface CameraCallback {

    interface FailedAction {
        void onFailed();
    }

    interface Preview extends FailedAction {
        void onPreviewFrameUpdate(byte[] bytes);
    }

    interface Picture extends FailedAction {
        void onPictureTaken(byte[] bytes);
    }

    interface Shutter extends FailedAction {
        void onShutter();
    }

    interface AutoFocus {
        void onAutoFocus(boolean success);
    }

}
