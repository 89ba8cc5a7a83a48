/*
 * A vertical form row inflated from its own layout, with a label, a value and a secondary line.
 * The label text is read from the view's content description once, in the constructor, so it comes
 * from the XML attributes, and later changes to the content description do not update it.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the transfer form: its label (the view's content description), the chosen value and
 * a second line under it.
 */
public class TransferElementView extends LinearLayout {
    private final TextView labelText;
    private final TextView valueText;
    private final TextView secondaryValueText;

    public TransferElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.transfer_element, this, true);
        labelText = findViewById(R.id.transfer_element_label);
        valueText = findViewById(R.id.transfer_element_value);
        secondaryValueText = findViewById(R.id.transfer_element_secondary);
        labelText.setText(getContentDescription());
    }

    public String getValueText() {
        return valueText.getText().toString();
    }

    public void setValueText(String text) {
        valueText.setText(text);
    }

    public void setSecondaryValueText(String text) {
        secondaryValueText.setText(text);
    }

    /**
     * Sets accessibility text on the secondary line only, apart from the text it shows.
     */
    public void setSecondaryContentDescription(String description) {
        secondaryValueText.setContentDescription(description);
    }
}
