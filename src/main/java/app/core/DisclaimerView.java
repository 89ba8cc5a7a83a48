package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Where a screen shows the bank's disclaimer.
 */
public class DisclaimerView extends AppCompatTextView {

    public DisclaimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
