/*
 * Lets the user finish adding an email account: the account properties passed in through the
 * arguments are filled in on screen, then sent to the account provider. When the view is created,
 * the folder list is fetched. A folder whose name equals the account's email address becomes the
 * target; otherwise the properties are told to create a folder with that name. Choosing an expense
 * type turns the sync button on or off, and a click on it copies the notes in and calls
 * createAccount. The result shows a success dialog or one of two error dialogs, and
 * dismissAllDialogs closes earlier ones first so only one stays open.
 */
package com.priverio.ui.email;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.priverio.core.data.model.ErrorLocalizedFactory;
import com.priverio.core.data.provider.AccountDataProvider;
import com.priverio.core.data.provider.FolderDataProvider;
import com.priverio.core.data.provider.UiSafeDataProviderCallback;
import com.priverio.core.extensions.emailproviders.EmailProviderExtension;
import com.priverio.rest.SBError;
import com.priverio.rest.model.SBFolder;
import com.priverio.rest.model.SBFolderList;
import com.priverio.rest.model.account.AccountDetails;
import com.priverio.rest.model.account.AccountProperties;
import com.priverio.ui.R;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.folders.controller.SBSelectAFolderActivity;
import com.priverio.ui.utilities.base.SBBaseFragment;
import com.priverio.ui.widget.FolderRowView;
import com.priverio.ui.widget.NotesRowView;
import com.priverio.ui.widget.SBExpenseTypeView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CreateEmailAccountFragment extends SBBaseFragment {

    /**
     * Key under which newInstance stores the account properties and onSafeViewCreated reads them
     * back.
     */
    private static final String BUNDLE_ARG_ACCOUNT_PROPERTIES = "BUNDLE_ARG_ACCOUNT_PROPERTIES";
    /**
     * Links the folder picker launched from the folder row to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_TO_FOLDER = 55;

    @Inject
    protected AccountDataProvider mAccountDataProvider;
    @Inject
    protected EmailProviderExtension mEmailProviderExtension;
    @Inject
    public FolderDataProvider mFolderDataProvider;

    /**
     * Kept so dismissAllDialogs can close the last success dialog before another dialog opens or
     * when the view goes away.
     */
    private AlertDialog mSuccess;
    private AlertDialog mError;
    private FolderRowView mFolderRow;
    private NotesRowView mNotesView;
    private Button mBtnStartSync;
    /**
     * State shared by every listener here: folder, expense type and notes are set on this object
     * before createAccount sends it.
     */
    private AccountProperties mAccountProperties;

    /**
     * Stores the properties as a Serializable argument, so a fragment rebuilt by the system reads
     * the same properties back in onSafeViewCreated.
     */
    public static Fragment newInstance(AccountProperties accountProperties) {
        Fragment frag = new CreateEmailAccountFragment();
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_ARG_ACCOUNT_PROPERTIES, accountProperties);
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onSafeCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(inflater.getContext(), R.layout.sb__fragment_create_email_account, null);
    }

    @Override
    public void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Injection has to come before the getFolders call below, which reads an injected provider
        // field.
        UiDaggerWrapper.getComponent().injectFragment(this);
        mAccountProperties = (AccountProperties) getArguments().get(BUNDLE_ARG_ACCOUNT_PROPERTIES);
        mFolderRow = view.findViewById(R.id.frwFolder);
        mNotesView = view.findViewById(R.id.notesRowView);
        SBExpenseTypeView expenseTypeView = view.findViewById(R.id.sbExpenseTypeView);
        mBtnStartSync = view.findViewById(R.id.btnStartSync);

        // The folder lookup is asynchronous, so the user can change the expense type or notes
        // before the suggestion below is set.
        mFolderDataProvider.getFolders(new UiSafeDataProviderCallback<SBFolderList>(this) {
            @Override
            protected void onSafeSuccess(SBFolderList data) {
                String accountAddress = mAccountProperties.getEmailAddress();
                List<SBFolder> folders = data.getFolders();
                boolean suggestionSet = false;
                if(folders.size() != 0) {
                    for(SBFolder folder : folders) {
                        if(accountAddress.equals(folder.getName())) {
                            mAccountProperties.setFolder(folder.getId());
                            suggestionSet = true;
                            break;
                        }
                    }
                }
                // if no suggested folder then try to create it from the email address account
                if(mAccountProperties != null && !suggestionSet) {
                    mAccountProperties.setCreateFolder(accountAddress);
                }
                // The row shows the address as the suggestion whether a folder matched or one is
                // to be created.
                mFolderRow.setSuggestedFolder(accountAddress);
            }

            @Override
            public void onSafeFailure(SBError sbError) {
                // Nothing to do in error
            }
        });

        expenseTypeView.setOnExpenseTypeChangeListener(new SBExpenseTypeView.OnExpenseTypeChangeListener() {
            @Override
            public void onExpenseTypeChanged(SBExpenseTypeView.ExpenseTypeViewState expenseTypeViewState) {
                // NONE clears the expense type and turns the button off, so it stays off until
                // another type is chosen.
                if(expenseTypeViewState == SBExpenseTypeView.ExpenseTypeViewState.NONE) {
                    mAccountProperties.setExpenseType(null);
                    mBtnStartSync.setEnabled(false);
                } else {
                    // Any other state is stored under its toString name.
                    mAccountProperties.setExpenseType(expenseTypeViewState.toString());
                    // enable the start sync button
                    mBtnStartSync.setEnabled(true);
                }

            }
        });

        mBtnStartSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notes are read at click time, so the request carries the latest text.
                mAccountProperties.setNotes(mNotesView.getText());
                createAccount();
            }
        });

        mFolderRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with the row's current selection; its answer comes back to
                // onActivityResult under REQUEST_CODE_ADD_TO_FOLDER.
                startActivityForResult(
                        SBSelectAFolderActivity.intentFor(getActivity(), mFolderRow.getSelectedFolders(), true, 1),
                        REQUEST_CODE_ADD_TO_FOLDER);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any dialog still showing, so it does not outlive the view.
        dismissAllDialogs();
    }

    /**
     * Either field is null if that dialog was never built; dialogs are dismissed but the fields
     * still point at them.
     */
    private void dismissAllDialogs() {
        if (mSuccess != null) {
            mSuccess.dismiss();
        }

        if (mError != null) {
            mError.dismiss();
        }
    }

    /**
     * Also called by the default error dialog's Retry button, so a retry resends whatever the
     * properties hold at that moment.
     */
    private void createAccount() {
        mAccountDataProvider.createAccount(mAccountProperties, new UiSafeDataProviderCallback<AccountDetails>(this) {
            @Override
            protected void onSafeSuccess(AccountDetails data) {
                showSuccessDialog();
            }

            @Override
            public void onSafeFailure(SBError sbError) {
                showErrorDialog(sbError);
            }
        });
    }

    private void showSuccessDialog() {
        // Closes an error dialog left from an earlier attempt before mSuccess is replaced.
        dismissAllDialogs();
        // Captured once, so the OK handler uses this same activity when it runs later.
        final Activity activity = getActivity();
        mSuccess = new AlertDialog.Builder(activity)
                .create();
        mSuccess.setTitle(getString(R.string.sb__setup_successful));
        // The message string takes the email address as a format argument and is parsed as HTML.
        mSuccess.setMessage(Html.fromHtml(getString(R.string.sb__setup_success_message, mAccountProperties.getEmailAddress())));
        mSuccess.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.sb__ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // OK opens the inbox sync screen with false, then ends the hosting activity with
                // RESULT_CANCELED and an empty intent.
                startActivity(InboxSyncActivity.newIntent(activity, false));
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
            }
        });
        // Back presses and outside taps do not close this dialog; the OK button is the way to
        // leave it.
        mSuccess.setCancelable(false);
        mSuccess.show();
    }

    private void showErrorDialog(SBError sbError) {
        dismissAllDialogs();
        // The raw message is mapped to an ErrorLocalizedFactory value; only the already-exists
        // value gets its own dialog, and anything else, null included, gets the default one.
        ErrorLocalizedFactory errorMessage = ErrorLocalizedFactory.isVisibleError(getContext(), sbError.getMessage());
        if (ErrorLocalizedFactory.ERROR_EMAIL_ACCOUNT_ALREADY_EXIST.equals(errorMessage)) {
            mError = new AlertDialog.Builder(getActivity())
                    .create();
            mError.setTitle(getString(R.string.sb__account_already_exists));
            mError.setMessage(errorMessage.getLocalizedMessage(getContext()));
            // Go back closes the hosting activity with no retry, since the account already exists.
            mError.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.sb__go_back_allcaps), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
        } else {
            mError = defaultErrorDialog();
        }
        mError.show();
    }

    /**
     * Builds the dialog but does not show it; showErrorDialog stores it in mError and shows it.
     * Retry resends the account, and Cancel only closes the dialog.
     */
    private AlertDialog defaultErrorDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .create();
        alertDialog.setTitle(getString(R.string.sb__account_could_not_be_added));
        alertDialog.setMessage(getString(R.string.sb__add_email_error));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.sb__retry_allcaps), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                createAccount();
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.sb__cancel_allcaps), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return alertDialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled picker are ignored, so the current folder stays.
        if(requestCode == REQUEST_CODE_ADD_TO_FOLDER && resultCode == Activity.RESULT_OK) {
            updateFolderRow(SBSelectAFolderActivity.getSelectedFolderIdsFrom(data));
        }
    }

    /**
     * Update the folder row with the selected folder
     *
     * @param selectedFolders from the selectFolderActivity
     */
    private void updateFolderRow(List<String> selectedFolders) {
        // only support one folder right now
        mFolderRow.setSelectedFolders(Collections.singletonList(selectedFolders.get(0)));
        // Only the first selected id is used, on the row and as the account's folder id, replacing
        // the one set from the suggestion.
        mAccountProperties.setFolder(selectedFolders.get(0));
    }
}
