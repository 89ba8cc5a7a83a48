/*
 * Same screen as MultipleReceiptProcessingActivity: it reads receipt file paths from its intent,
 * shows them in a RecyclerView through ReceiptProcessingAdapter and looks up the two text actions.
 * It declares no listener interface of its own and reuses
 * MultipleReceiptProcessingActivity.OnReceiptViewClickedListener, because the adapter and row view
 * accept only that type.
 */
package com.priverio.ui.receipt.processing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priverio.ui.R;

public class ReceiptProcessingActivity extends AppCompatActivity {

    private static String ACTIONBAR_TITLE = "Processing Receipts";
    /**
     * Holds the same string as the other activity's key, so intents built by either class carry
     * the paths under an identical extra name.
     */
    private static final String INTENT_ARGUMENT_RECEIPT_FILE_PATHS =
            "INTENT_ARGUMENT_RECEIPT_FILE_PATHS";
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private String[] mReceiptPaths;
    private TextView mViewLaterView;
    private TextView mAddMoreReceiptsView;


    /**
     * Builds the intent that starts this activity, with the paths attached under the shared key.
     */
    public static Intent newIntent(Context context, String[] filePaths) {
        Intent intent = new Intent(context,
                ReceiptProcessingActivity.class);
        intent.putExtra(INTENT_ARGUMENT_RECEIPT_FILE_PATHS, filePaths);
        return intent;
    }

    /**
     * Reads the paths back from any intent, and gives null if the extra was never set.
     */
    public static String[] getFilePaths(Intent intent) {
        return intent.getStringArrayExtra(INTENT_ARGUMENT_RECEIPT_FILE_PATHS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poc__activity_receipt_processing);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(ACTIONBAR_TITLE);
        }
        // Reading the extras first matters, because initReceiptList passes mReceiptPaths straight
        // to the adapter, which takes its item count from the array length.
        getIntentExtras();
        initProcessing();
        initReceiptList();
        initOtherActions();
    }

    private void initReceiptList() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rvReceiptProcessing);

        // The adapter keeps this array and reports one row per element.
        mAdapter = new ReceiptProcessingAdapter(mReceiptPaths, createClickListener());

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Typed with the other activity's nested interface, since ReceiptProcessingAdapter's
     * constructor requires exactly that type.
     */
    private MultipleReceiptProcessingActivity.OnReceiptViewClickedListener createClickListener() {
        return new MultipleReceiptProcessingActivity.OnReceiptViewClickedListener() {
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

    /**
     * Exposes the extra key for callers that build or read the intent themselves.
     */
    public static String getFilePathKey() {
        return INTENT_ARGUMENT_RECEIPT_FILE_PATHS;
    }

}
