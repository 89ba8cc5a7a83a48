/*
 * An image view that works as a checkable folder selector: each touch release flips a checked
 * flag, and the flag picks which of two layered icons is shown. Both icons are loaded once in init
 * as mutated LayerDrawables. The small colored circle layer of each icon is kept so setColor can
 * tint both icons at once. The constructors set the view unchecked and clickable before calling
 * init, and init then applies the color and ends by setting it checked, so a new view starts
 * checked.
 */
package com.priverio.ui.folders.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.priverio.ui.R;

public class SBFolderSelectorView extends AppCompatImageView {
    @ColorInt
    private int mColor = Color.RED;
    /**
     * Picks which icon setChecked shows; it is true once construction finishes, because init ends
     * with setChecked(true).
     */
    private boolean mChecked;
    private Drawable mSelectedDrawable;
    /**
     * The disSmallColoredCircle layer inside mSelectedDrawable, kept so setColor can tint that
     * layer without touching the rest of the icon.
     */
    private Drawable mSelectedColorDrawable;
    private Drawable mNotSelectedDrawable;
    private Drawable mNotSelectedColorDrawable;

    public SBFolderSelectorView(Context context) {
        super(context);
        // Runs before init, while both drawables are still null, so the view shows no image until
        // init loads them.
        setChecked(false);
        setClickable(true);
        init(null);
    }

    public SBFolderSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
        setClickable(true);
        init(context.obtainStyledAttributes(attrs, R.styleable.sb__sb_folder_selector_view));
    }

    public SBFolderSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChecked(false);
        setClickable(true);
        init(context.obtainStyledAttributes(attrs, R.styleable.sb__sb_folder_selector_view, defStyleAttr, 0));
    }

    private void init(@Nullable TypedArray attributes) {
        // mutate() gives this view its own drawable state, so the color filter applied later does
        // not spread to other views that load the same resource.
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.sb__folder_icon_selected_40).mutate();
        Drawable drawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.disSmallColoredCircle);

        mSelectedDrawable = layerDrawable;
        mSelectedColorDrawable = drawableByLayerId;

        layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.sb__folder_icon_40).mutate();
        drawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.disSmallColoredCircle);

        mNotSelectedDrawable = layerDrawable;
        mNotSelectedColorDrawable = drawableByLayerId;

        // attributes is null only from the one-argument constructor, which gives red; otherwise
        // the styled sb__color attribute is used, falling back to red.
        setColor(attributes != null ?
                attributes.getColor(R.styleable.sb__sb_folder_selector_view_sb__color, Color.RED) :
                Color.RED);
        if (attributes != null) {
            // The TypedArray is recycled only after its color has been read.
            attributes.recycle();
        }

        setChecked(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every ACTION_UP delivered to the view flips the state, including a release outside its
        // bounds, while ACTION_CANCEL does not; the toggle happens before super handles the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            toggle();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Both circle layers are tinted, so the color stays the same when toggling swaps the shown
     * icon.
     */
    public void setColor(@ColorInt int color) {
        mColor = color;
        mNotSelectedColorDrawable.setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP);
        mSelectedColorDrawable.setColorFilter(mColor, PorterDuff.Mode.SRC_ATOP);
    }

    @ColorInt
    public int getColor() {
        return mColor;
    }

    public void toggle() {
        setChecked(!isChecked());
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        setImageDrawable(mChecked ? mSelectedDrawable : mNotSelectedDrawable);
    }
}
