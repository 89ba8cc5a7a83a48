/*
 * The row adds a sub-line, inserted as its second child, and lets callers recolor the secondary
 * text it inherits.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The detail row that names an account.
 */
public class AccountDetailRow extends DetailRow {

    private final TextView primarySub;

    public AccountDetailRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        primarySub = new TextView(context);
        addView(primarySub, 1);
    }

    public void setPrimarySubText(CharSequence text) {
        primarySub.setText(text);
    }

    public void setSecondaryTextColor(int color) {
        secondary.setTextColor(color);
    }
}
