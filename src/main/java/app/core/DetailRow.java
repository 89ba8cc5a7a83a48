/*
 * Stacks two TextViews vertically. The first takes the android:text set in layout XML, and the
 * second is filled through setSecondaryText. Either can be replaced later through its setter.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a detail screen: a label (a layout's android:text) over its value.
 */
public class DetailRow extends LinearLayout {
    protected final TextView primary;
    protected final TextView secondary;

    public DetailRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primary = new TextView(context);
        secondary = new TextView(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        primary.setText(attributes.getText(0));
        // Recycling hands the styled attributes back, so the text is read before this call.
        attributes.recycle();
        addView(primary);
        addView(secondary);
        // Pads by 24 on every side through the one-value overload; the value is in pixels, as
        // setPadding takes it.
        setPadding(24);
    }

    public void setPrimaryText(CharSequence text) {
        primary.setText(text);
    }

    public void setSecondaryText(CharSequence text) {
        secondary.setText(text);
    }

    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }
}
