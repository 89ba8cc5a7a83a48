/*
 * Draws a row of filled circles, one per ViewPager page, with the current page's circle larger and
 * opaque and the others smaller and translucent. bind takes the page count and current item from
 * the pager and follows later selections through a page change listener. Any change of count,
 * selection or size recomputes the positions, radii and colours in reCalculateSizes, and onDraw
 * only paints those arrays. Until bind is called, the view holds seven dots with index 3 selected.
 */
package com.priverio.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends View{

    /**
     * 1 dp converted to pixels for the current display density.
     */
    private final float mMinRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_RADIUS_DP, getResources().getDisplayMetrics());
    private final float mMinHeight = 2 *mMinRadius;

    private Paint mPaint;

    private int mCount;
    private int mSelected;

    @ColorInt
    private int mSelectedColor;
    @ColorInt
    private int mNormalColor;

    private float[] mXpos;
    private float mYpos;
    private float[] mRadius;
    @ColorInt
    private int[] mColor;

    public ViewPagerIndicator(Context context) {
        super(context);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        setCount(7);
        setSelected(3);
        mSelectedColor = 0xFFFFFFFF;
        // The colours are assigned after setCount and setSelected, so the arrays pick them up on
        // the next recalculation, such as onSizeChanged. The normal colour is the selected RGB
        // with alpha 0xBF, about 75% opacity.
        mNormalColor = Color.argb(0xBF, Color.red(mSelectedColor), Color.green(mSelectedColor), Color.blue(mSelectedColor));
    }

    private void setCount(int count) {
        mCount = count;
        mXpos = new float[count];
        mRadius = new float[count];
        mColor = new int[count];

        if(mSelected > mCount) {
            mSelected = mCount;
        }

        reCalculateSizes();
    }

    private void setSelected(int selected) {
        mSelected = selected;
        reCalculateSizes();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reCalculateSizes();
    }

    private static final int MIN_RADIUS_DP = 1;

    private void reCalculateSizes() {

        float mWidth = getWidth();
        float mHeight = getHeight();

        float mRadiusNormal;
        float mRadiusSelected;
        float xStart;
        float mXdistance;

        // The base size is whichever is tighter: the full height, or the width shared among all
        // dots. Example: a 140×10 view with 7 dots gives 140 < 70 false, so the base is 10, the
        // selected radius is 5 and the normal radius is 3.75.
        if(mWidth < mHeight *mCount){
            mRadiusNormal = mWidth/mCount;
        }else{
            mRadiusNormal = mHeight;
        }

        mRadiusSelected = mRadiusNormal/2;
        mRadiusNormal = 3*mRadiusSelected/4;
        xStart = mRadiusSelected;

        //space between points
        mXdistance = (mWidth-mCount*mRadiusSelected*2)/(mCount-1);

        mYpos = mHeight / 2;

        float currentXPos = xStart;
        for(int i = 0; i < mCount; i++){
            if(i == mSelected){
                mRadius[i] = mRadiusSelected;
                mColor[i] = mSelectedColor;
            }else{
                mRadius[i] = mRadiusNormal;
                mColor[i] = mNormalColor;
            }

            mXpos[i] = currentXPos;
            // Each slot is the selected dot's diameter wide, so every dot is spaced alike. In the
            // example the centres are at 5, 26.67 and so on up to 135, and the last dot reaches
            // the right edge at 140.
            currentXPos += mRadiusSelected * 2 + mXdistance;
        }
        // Requests a redraw so onDraw paints the new arrays.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for(int i =0; i < mCount; i++){
            float x = mXpos[i];
            float radius = mRadius[i];

            mPaint.setColor(mColor[i]);
            canvas.drawCircle(x,
                    mYpos,
                    radius,
                    mPaint);
        }

    }

    public void bind(ViewPager viewPager) {

        PagerAdapter adapter = viewPager.getAdapter();

        if(adapter == null) {
            // Without an adapter there is no page count to size the arrays.
            throw new IllegalArgumentException("viewPager has no adapter");
        }

        setCount(adapter.getCount());
        setSelected(viewPager.getCurrentItem());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked, so the highlight jumps when a page is selected rather
                // than following the scroll offset.
                setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
