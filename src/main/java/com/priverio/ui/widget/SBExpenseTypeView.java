/*
 * A horizontal pair of equal-width Personal and Business buttons. mState holds the choice. Each
 * tap works out the next state from it, and setState marks each button's selected flag before
 * telling the listener. The view starts at NONE with neither button selected, and a new state
 * comes only from taps, since setState is private.
 */
package com.priverio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.priverio.ui.R;

import java.util.Locale;

/**
 * Personal or business: a tap on one chooses it, a second tap on the chosen one leaves neither
 * chosen. The listener hears each change.
 */
public class SBExpenseTypeView extends LinearLayout {

    /** The expense type chosen; its string form is the receipt server's code for it. */
    public enum ExpenseTypeViewState {
        NONE, PERSONAL, BUSINESS;

        @Override
        public String toString() {
            // Locale.US keeps the lower-casing the same whatever the device locale, so BUSINESS
            // always gives "business".
            return name().toLowerCase(Locale.US);
        }
    }

    public interface OnExpenseTypeChangeListener {
        void onExpenseTypeChanged(ExpenseTypeViewState expenseTypeViewState);
    }

    private final Button mPersonal;
    private final Button mBusiness;
    /**
     * NONE matches both buttons starting unselected.
     */
    private ExpenseTypeViewState mState = ExpenseTypeViewState.NONE;
    private OnExpenseTypeChangeListener mListener;

    public SBExpenseTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPersonal = addChoice(context, R.string.sb__personal, ExpenseTypeViewState.PERSONAL);
        mBusiness = addChoice(context, R.string.sb__business, ExpenseTypeViewState.BUSINESS);
    }

    private Button addChoice(Context context, int text, final ExpenseTypeViewState state) {
        Button choice = new Button(context);
        choice.setText(text);
        // The colour state list lets each button's text colour follow its selected flag.
        choice.setTextColor(ContextCompat.getColorStateList(context, R.color.sb__expense_type_text));
        // The button compares against mState at tap time. Tapping Personal while PERSONAL gives
        // NONE, and while NONE or BUSINESS gives PERSONAL.
        choice.setOnClickListener(v -> setState(mState == state ? ExpenseTypeViewState.NONE : state));
        addView(choice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return choice;
    }

    public void setOnExpenseTypeChangeListener(OnExpenseTypeChangeListener listener) {
        mListener = listener;
    }

    private void setState(ExpenseTypeViewState state) {
        mState = state;
        mPersonal.setSelected(state == ExpenseTypeViewState.PERSONAL);
        mBusiness.setSelected(state == ExpenseTypeViewState.BUSINESS);
        // The listener is optional, and when set it hears every tap, including one that clears the
        // choice to NONE.
        if (mListener != null) {
            mListener.onExpenseTypeChanged(state);
        }
    }
}
