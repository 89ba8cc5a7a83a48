package com.priverio.opencv;

public class ProcessorFactory {

    public static StitchingProcessor getStitchingProcessor() {
        return new DefaultStitchingProcessor();
    }

    public static CameraPreviewProcessor getCameraPreviewProcessor() {
        return new CameraPreviewProcessorImpl();
    }

    /**
     * Returns an instance of the {@link ImageProcessor} backed by default kernels
     *
     * @return image processor
     */
    public static ImageProcessor getImageProcessor() {
        // Each call builds a new processor with its own transformer, so callers share no state;
        // every construction also runs the native library load.
        return new DefaultImageProcessor(new DefaultImageTransformer());
    }
}
