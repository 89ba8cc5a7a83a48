package app.core;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The detail row that names an account.
 */
public class AccountDetailRow extends DetailRow {

    public AccountDetailRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
