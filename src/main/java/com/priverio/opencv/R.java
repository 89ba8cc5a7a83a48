package com.priverio.opencv;

public final class R {

    private R() {
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] CameraBridgeViewBase = {com.priverio.opencv.R.attr.camera_id, com.priverio.opencv.R.attr.show_fps};
        public static final int CameraBridgeViewBase_camera_id = 0;
        public static final int CameraBridgeViewBase_show_fps = 1;
    }

    public static final class id {

        private id() {
        }

        public static final int any = 2131361942;
        public static final int back = 2131361971;
        public static final int front = 2131362368;
    }

    public static final class attr {
        public static final int camera_id = 2130968688;
        public static final int show_fps = 2130969314;

        private attr() {
        }
    }
}
