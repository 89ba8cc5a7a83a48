/*
 * Passes every touch to a pinch detector, which resizes the image view evenly on both axes.
 */
package app.core;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zooms an image view with two fingers, between its own size and four times it.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector detector;

    public ImageTouchListener(final ImageView image) {
        detector = new ScaleGestureDetector(image.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // The new scale is the current X scale times the gesture's factor, clamped to 1–4;
                // at 3.0, a factor of 1.5 gives 4.5, which is held at 4.
                float scale = Math.max(1f, Math.min(MAX_SCALE, image.getScaleX() * gesture.getScaleFactor()));
                // Only X is read back, so X and Y are set together to stay equal.
                image.setScaleX(scale);
                image.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
