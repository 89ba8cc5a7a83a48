/*
 * Shows one list row per receipt file path passed in the launching intent. newIntent packs the
 * paths as a string array extra, and onCreate reads them back before building the list, because
 * the adapter sizes itself from that array. Row clicks come back through the nested listener
 * interface, which the adapter and each row view also take as their callback type.
 */
package com.priverio.ui.receipt.processing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.ui.R;

public class MultipleReceiptProcessingActivity extends AppCompatActivity {

    /**
     * Text set on the support action bar in onCreate when the theme provides one.
     */
    private static String ACTIONBAR_TITLE = "Processing Receipts";
    /**
     * Extra key that links newIntent, getFilePaths, getIntentExtras and getFilePathKey, so all
     * four must keep using this one constant.
     */
    private static final String INTENT_ARGUMENT_RECEIPT_FILE_PATHS =
            "INTENT_ARGUMENT_RECEIPT_FILE_PATHS";
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private String[] mReceiptPaths;
    private TextView mViewLaterView;
    private TextView mAddMoreReceiptsView;


    /**
     * Callers should start this activity with the returned intent so that the paths are stored
     * under the key onCreate reads.
     */
    public static Intent newIntent(Context context, String[] filePaths) {
        Intent intent = new Intent(context,
                MultipleReceiptProcessingActivity.class);
        intent.putExtra(INTENT_ARGUMENT_RECEIPT_FILE_PATHS, filePaths);
        return intent;
    }

    /**
     * Returns null when the intent has no extra under this key.
     */
    public static String[] getFilePaths(Intent intent) {
        return intent.getStringArrayExtra(INTENT_ARGUMENT_RECEIPT_FILE_PATHS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poc__activity_receipt_processing);
        // getSupportActionBar returns null when the activity theme has no action bar, so the title
        // is only set when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(ACTIONBAR_TITLE);
        }
        // Must run before initReceiptList, which hands mReceiptPaths to the adapter.
        getIntentExtras();
        initProcessing();
        initReceiptList();
        initOtherActions();
    }

    private void initReceiptList() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rvReceiptProcessing);

        mAdapter = new ReceiptProcessingAdapter(mReceiptPaths, createClickListener());

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Listener passed through the adapter to every row, and it gets the zero-based adapter
     * position of the row clicked.
     */
    private OnReceiptViewClickedListener createClickListener() {
        return new OnReceiptViewClickedListener() {
            @Override
            public void onViewClicked(int index) {

            }
        };
    }

    private void initOtherActions() {
        mViewLaterView = findViewById(R.id.tvViewLater);
        mAddMoreReceiptsView = findViewById(R.id.tvAddMoreReceipts);
    }

    private void getIntentExtras() {
        mReceiptPaths = getIntent().getStringArrayExtra(
                INTENT_ARGUMENT_RECEIPT_FILE_PATHS);
    }

    private void initProcessing() {

    }

    public static String getFilePathKey() {
        return INTENT_ARGUMENT_RECEIPT_FILE_PATHS;
    }

    /**
     * Callback for a row's view-receipt text, which reports the row position given by updateIndex.
     */
    public interface OnReceiptViewClickedListener {
        void onViewClicked(int index);
    }

}
