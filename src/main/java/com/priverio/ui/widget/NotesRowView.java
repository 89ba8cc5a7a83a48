/*
 * A vertical form row: a label above a full-width edit text for free notes, whose current text
 * getText returns.
 */
package com.priverio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priverio.ui.R;

/** A form row for free notes. */
public class NotesRowView extends LinearLayout {
    private final EditText mNotes;

    public NotesRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView label = new TextView(context);
        label.setText(R.string.sb__notes_row_label);
        addView(label);
        mNotes = new EditText(context);
        // With an id the framework saves and restores the typed text when the view is recreated,
        // and the field can be found by its resource name etNotes.
        mNotes.setId(R.id.etNotes);
        addView(mNotes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        // An empty field gives "" rather than null.
        return mNotes.getText().toString();
    }
}
