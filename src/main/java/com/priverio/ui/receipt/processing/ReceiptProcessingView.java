/*
 * Row view that inflates its own layout and holds the receipt number label, progress bar, status
 * flipper and view-receipt text. updateIndex stores the row position and shows it one-based, and
 * updateProgressBar maps a ProcessingViewState to a status child and a progress value. A click on
 * the view-receipt text reports the stored position to the listener set through
 * registerOnClickListener. A listener must therefore be registered before any click, since onClick
 * calls it without a check.
 */
package com.priverio.ui.receipt.processing;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.priverio.core.persistence.draftreceipt.ProcessingViewState;
import com.priverio.ui.R;

public class ReceiptProcessingView extends RelativeLayout {

    /**
     * Format pattern for the number label, so an index of 0 is formatted as "Receipt 1".
     */
    private static String RECEIPT_INDEX_TEXT = "Receipt %s";
    private TextView mReceiptIndex;
    private ProgressBar mProgressBar;
    private ViewFlipper mStatusViewFlipper;
    private TextView mViewReceipt;
    private MultipleReceiptProcessingActivity.OnReceiptViewClickedListener mViewClickedListener;
    /**
     * The position last passed to updateIndex, and the value onClick reports; it is 0 until then.
     */
    private int mIndex = 0;

    public ReceiptProcessingView(final Context context) {
        super(context);
        init();
    }

    public ReceiptProcessingView(final Context context,
            final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReceiptProcessingView(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so every instance has its children looked up whichever
     * constructor the system or code uses.
     */
    private void init() {
        // Inflates with this view as the root and attaches the children, so the findViewById calls
        // below search within this row.
        inflate(getContext(), R.layout.poc__view_receipt_processing_item, this);

        mProgressBar = (ProgressBar) findViewById(R.id.pbReceiptStatus);
        mStatusViewFlipper = (ViewFlipper) findViewById(R.id.viewFlipperStatus);
        mViewReceipt = (TextView) findViewById(R.id.tvViewReceipt);
        mViewReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses whatever listener and index are current when clicked, not the values at the
                // time of inflation.
                mViewClickedListener.onViewClicked(mIndex);
            }
        });
        mReceiptIndex = (TextView) findViewById(R.id.tvReceiptNumber);
    }

    public void registerOnClickListener(
            MultipleReceiptProcessingActivity.OnReceiptViewClickedListener listener) {
        this.mViewClickedListener = listener;
    }

    public void updateIndex(int index) {
        mIndex = index;
        // The label is one-based while mIndex stays zero-based, so an index of 2 shows "Receipt
        // 3".
        mReceiptIndex.setText(String.format(RECEIPT_INDEX_TEXT, index + 1));
    }

    public void updateProgressBar(ProcessingViewState state) {
        // Switching on a null state throws a NullPointerException, as Java requires for enum
        // switches.
        switch (state) {
            case UNKNOWN:
                // The flipper child is looked up by id through indexOfChild, so the order of the
                // status views in the layout does not matter.
                mStatusViewFlipper.setDisplayedChild(
                        mStatusViewFlipper.indexOfChild(findViewById(R.id.tvQueued)));
                mProgressBar.setProgress(0);
                break;
            case PROCESSING:
                mStatusViewFlipper.setDisplayedChild(
                        mStatusViewFlipper.indexOfChild(findViewById(R.id.tvProcessing)));
                mProgressBar.setProgress(50);
                break;
            case COMPLETE:
                mStatusViewFlipper.setDisplayedChild(
                        mStatusViewFlipper.indexOfChild(findViewById(R.id.tvReady)));
                mProgressBar.setProgress(100);
                // The colour string is in #AARRGGBB form, and Color.parseColor turns it into an
                // int.
                mViewReceipt.setTextColor(Color.parseColor("#FF3481c5"));
                mViewReceipt.setClickable(true);
                break;
            // Any other enum constant leaves the flipper, progress and text colour as they were.
            default:
                break;
        }
    }

}
