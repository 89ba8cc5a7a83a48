/*
 * A LinearLayout that can withhold touches from its children and always consumes the touches that
 * reach it. It feeds them to a GestureDetector, which reports confirmed single taps and double
 * taps to an optional OnTapsGestureListener. Every constructor clears the intercept flag and
 * builds the detector through init, so mDetector is set before any touch can arrive.
 */
package com.priverio.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

public class TouchEventConsumerLinearLayout extends LinearLayout {

    /**
     * When true, every touch is intercepted from its first event, so children receive none.
     */
    private boolean mInterceptTouchEvent;
    private GestureDetector mDetector;

    private OnTapsGestureListener mListener;
    public interface OnTapsGestureListener{
        boolean onSingleTap(MotionEvent e);
        boolean onDoubleTap(MotionEvent e);
    }

    public TouchEventConsumerLinearLayout(Context context) {
        super(context);
        mInterceptTouchEvent = false;
        init();
    }

    public TouchEventConsumerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInterceptTouchEvent = false;
        init();

    }

    public TouchEventConsumerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInterceptTouchEvent = false;
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TouchEventConsumerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mInterceptTouchEvent = false;
        init();
    }

    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        mInterceptTouchEvent = interceptTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mInterceptTouchEvent;
    }

    public void setSimpleOnGestureListener(OnTapsGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        // Returning true claims the gesture, so its later events keep arriving here, which the
        // detector needs to recognise taps. Whether the listener handled a tap is ignored.
        return true;
    }

    private void init() {
        mDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The detector confirms a single tap only after ruling out a second tap, so a
                // double tap is not also reported as a single tap.
                return (mListener != null) && mListener.onSingleTap(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With no listener set, taps are still consumed but nothing is reported.
                return (mListener != null) && mListener.onDoubleTap(e);
            }
        });
    }
}
