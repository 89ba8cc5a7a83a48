/*
 * Shows a format picker for exporting a set of receipts or folders, runs the export through
 * ExportsDataProvider, and on success offers to open the recent exports list. The static intent
 * builders put the IDs into the launch intent. onSafeCreate injects dependencies, reads those IDs
 * back and builds the radio buttons that fill the picker before showing it. Pressing OK passes the
 * selected option text to runExport, which turns it into CSV, XLS and PDF flags. exportCallback
 * then shows either a confirmation dialog or an error toast.
 */
package com.priverio.ui.receipt.controllers.exports;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.appcompat.app.AlertDialog;

import com.priverio.core.analytic.AnalyticsTracker;
import com.priverio.core.data.provider.ExportsDataProvider;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.rest.SBError;
import com.priverio.rest.helper.SearchFilter;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBLocale;
import com.priverio.rest.model.SBReceiptExport;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.tracker.events.ExportDialogEvent;
import com.priverio.ui.utilities.base.SBBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SBExportDialogActivity extends SBBaseActivity {

    private static final String EXTRA_RECEIPT_IDS = "SBExportDialogActivity.receiptIDs";
    private static final String EXTRA_FOLDER_IDS = "SBExportDialogActivity.folderIds";
    private static final String EXTRA_ALL_FILTER = "SBExportDialogActivity.allFilter";
    private static final String EXTRA_SHOW_EXPORT_ALL = "SBExportDialogActivity.showExportAll";
    @Inject
    protected ExportsDataProvider mExportsDataProvider;
    @Inject
    protected AnalyticsTracker mAnalyticsTracker;

    private AlertDialog mConfirmationDialog;
    private AlertDialog mFormatSelectorDialog;
    /**
     * Both ID lists are set from the intent extras in onSafeCreate and are null when the launch
     * intent did not carry them. When both are present, runExport uses the folders.
     */
    @Nullable
    @Size(min = 1)
    private List<String> mReceiptIds;
    @Nullable
    @Size(min = 1)
    private List<String> mFolderIds;
    private LinearLayout radioButtonContainer;
    private RadioGroup radioGroup;
    /**
     * Holds the label of the selected radio button, which runExport compares with localized format
     * names rather than storing an index.
     */
    private String checkedOption;
    private List<String> optionList;

    public static Intent intentForFolder(Context context, SBFolder folder) {
        return intentForFolders(context, Collections.singletonList(folder.getId()));
    }

    public static Intent intentForFolders(Context context, @NonNull @Size(min = 1) List<String> folderIds) {
        // The list is copied into an ArrayList so it can be stored as an extra and read back with
        // getStringArrayListExtra.
        return new Intent(context, SBExportDialogActivity.class)
                .putExtra(EXTRA_FOLDER_IDS, new ArrayList<>(folderIds));
    }

    public static Intent intentFor(Context context, @NonNull @Size(min = 1) List<String> receiptIds) {
        return new Intent(context, SBExportDialogActivity.class)
                .putExtra(EXTRA_RECEIPT_IDS, new ArrayList<>(receiptIds));
    }

    public static Intent intentForAll(Context context, @NonNull @Size(min = 1) List<String> receiptIds,
                                      @Nullable SearchFilter filter) {
        return new Intent(context, SBExportDialogActivity.class)
                .putExtra(EXTRA_RECEIPT_IDS, new ArrayList<>(receiptIds))
                .putExtra(EXTRA_SHOW_EXPORT_ALL, true)
                .putExtra(EXTRA_ALL_FILTER, filter);
    }


    @Override
    public void onSafeCreate(Bundle savedInstance) {
        // Window features must be requested before any content is added, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Injection has to precede the steps below, because the dialog callbacks and
        // selectExportReceiptsLocale use the injected fields.
        UiDaggerWrapper.getComponent().injectActivity(this);
        mReceiptIds = getIntent().getStringArrayListExtra(EXTRA_RECEIPT_IDS);
        mFolderIds = getIntent().getStringArrayListExtra(EXTRA_FOLDER_IDS);
        // Must run before showFormatSelectorDialog, which uses radioButtonContainer as the
        // dialog's view; called the other way round, the dialog would get a null view.
        setRadioButtons();
        showFormatSelectorDialog();
    }

    private void setRadioButtons() {
        radioButtonContainer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.export_dialog_option_list, null);
        optionList = Arrays.asList(getResources().getStringArray(R.array.sb__export_formats));
        // The last entry of sb__export_formats is the default; with four formats, index 3 is
        // preselected. An empty array would make this get(-1) throw.
        checkedOption = optionList.get(optionList.size()-1);
        radioGroup = (RadioGroup)radioButtonContainer.findViewById(R.id.rgExportOptionList);
        for(int i=0; i<optionList.size(); i++){
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this)
                    .inflate(R.layout.export_dialog_option_view, null);
            radioButton.setText(optionList.get(i));
            radioGroup.addView(radioButton);
            if(i==optionList.size()-1){
                // Checked only after addView, so the button is already in the group. The listener
                // is attached after the loop, so this initial check never reaches it, which is why
                // checkedOption is set explicitly above.
                radioGroup.check(radioButton.getId());
            }
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton)group.findViewById(checkedId);
                // Records the visible label, which runExport matches against the localized format
                // strings.
                checkedOption = (String)radioButton.getText();
            }
        });

    }

    public void showFormatSelectorDialog() {
        // Built once and reused, so a later call only reshows the same dialog with the same radio
        // buttons.
        if (mFormatSelectorDialog == null) {
            mFormatSelectorDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.sb__export_title_formats)
                    .setPositiveButton(R.string.sb__ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mAnalyticsTracker.trackEvent(ExportDialogEvent.OK);
                            runExport(checkedOption);
                        }
                    })
                    .setNegativeButton(R.string.sb__cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mAnalyticsTracker.trackEvent(ExportDialogEvent.CANCEL);
                            SBExportDialogActivity.this.finish();
                        }
                    })
                    .setView(radioButtonContainer)
                    .create();
            // Taps outside cannot dismiss the picker, while the back key cancels it and the cancel
            // listener finishes the activity.
            mFormatSelectorDialog.setCanceledOnTouchOutside(false);
            mFormatSelectorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    SBExportDialogActivity.this.finish();
                }
            });
        }
        mFormatSelectorDialog.show();

    }

    /**
     * Success opens the confirmation dialog; failure shows only a short toast.
     */
    private UiSafeDataProviderCallback exportCallback = new UiSafeDataProviderCallback<SBReceiptExport>(this) {

        @Override
        protected void onSafeSuccess(SBReceiptExport receiptExport) {
            showConfirmationDialog();
        }

        @Override
        public void onSafeFailure(SBError error) {
            Toast.makeText(SBExportDialogActivity.this, R.string.sb__export_run_error,
                    Toast.LENGTH_SHORT).show();
        }
    };

    private void runExport(String exportOption) {
        // Each flag is true only when the option text equals that format's localized label. For
        // example, the XLS label gives false, true, false, and the all label below turns on all
        // three.
        boolean bCSV = exportOption.equals(getString(R.string.sb__export_format_csv));
        boolean bXLS = exportOption.equals(getString(R.string.sb__export_format_xls));
        boolean bPDF = exportOption.equals(getString(R.string.sb__export_format_pdf));

        if(exportOption.equals(getString(R.string.sb__export_format_all))){
            bCSV = true;
            bXLS = true;
            bPDF = true;
        }

        // If neither extra was provided, no export request is made and the callback never fires.
        if (mFolderIds != null) {
            mExportsDataProvider.exportFolders(bCSV, bXLS, bPDF, mFolderIds, exportCallback);
        } else if (mReceiptIds != null) {
            // Only the receipts path sends a locale, resolved from the current configuration; it
            // is null when no supported locale matches.
            Locale locale = getResources().getConfiguration().locale;
            mExportsDataProvider.exportReceipts(bCSV, bXLS, bPDF,
                    selectExportReceiptsLocale(locale), mReceiptIds, exportCallback);
        }
    }

    private void showConfirmationDialog() {
        if (mConfirmationDialog == null) {
            mConfirmationDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.sb__export_title_done)
                    .setMessage(R.string.sb__export_about_done)
                    .setPositiveButton(R.string.sb__export_goto_recent, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToRecent();
                        }
                    })
                    .setNegativeButton(R.string.sb__export_done, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SBExportDialogActivity.this.finish();
                        }
                    })
                    .create();
            mConfirmationDialog.setCanceledOnTouchOutside(false);
        }
        mConfirmationDialog.show();
        // The cancel listener is set again after show on every call, each time finishing the
        // activity.
        mConfirmationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                SBExportDialogActivity.this.finish();
            }
        });
    }


    private void goToRecent() {
        // The activity finishes after starting the list, so this dialog activity does not stay on
        // the back stack.
        startActivity(SBExportListActivity.newIntent(this));
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps each dialog's window from outliving the activity that owns it.
        if(null != mConfirmationDialog ) {
            mConfirmationDialog.dismiss();
        }
        if(null != mFormatSelectorDialog){
            mFormatSelectorDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a language-country code and returns it only on an exact match against the session's
     * supported locale codes. For example, en_US gives en-US. A locale with no country gives a
     * code ending in a dash, which matches only if such a code is listed. With no match the method
     * returns null.
     */
    private String selectExportReceiptsLocale(Locale locale){
        List<SBLocale> supportedLocales = mSessionStore.getSupportedLocales().getLocales();
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        String langCountry = lang + "-" + country;

        for(SBLocale l:supportedLocales){
            if(langCountry.equals(l.getCode())){
                return l.getCode();
            }
        }
        return null;
    }


}
