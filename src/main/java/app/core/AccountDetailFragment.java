/*
 * Shows one payee account's details and lets the user delete it after a confirmation. onCreate
 * keeps the fragment across configuration changes and fetches the AccountRepository plugin.
 * onCreateView reads the payee and optional linked account from the fragment's input data, fills
 * one row per detail and wires the delete button. Confirming the dialog calls deletePayee, which
 * shows progress and sends an AccountDetailRequest to the repository. Its callback hides progress,
 * then either navigates with a deleted result or shows an error.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

/**
 * Show details for a Payee account, and provide a means to delete it.
 */
public class AccountDetailFragment extends MBankNavFragment {
    /**
     * Kept from onCreate; the delete handlers call getActivity() instead.
     */
    private Activity activity;
    private View rootView;
    /**
     * Taken from the plugin registry in onCreate and used only by deletePayee.
     */
    private AccountRepository repository;
    /**
     * May be null; when present with an id, its id is added to the delete request.
     */
    private Account linkedAccount;
    private AccountDetailInput payeeInput;
    private Account payee;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();

        // The retained instance keeps these fields when the activity is recreated; onCreateView
        // still reads them again from the input data.
        setRetainInstance(true);

        repository = PluginRegistry.getInstance().getPlugin(AccountRepository.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The input data must be an AccountDetailInput, or this cast throws ClassCastException.
        payeeInput = (AccountDetailInput) getInputData();
        payee = payeeInput.getPayee();
        this.linkedAccount = payeeInput.getLinkedAccount();

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(AppResources.Layout.LAYOUT_ACCOUNT_DETAIL, container, false);

        AccountDetailRow detailRow = (AccountDetailRow) rootView.findViewById(AppResources.Id.ROW_ACCOUNT);

        detailRow.setPrimaryText(payee.getDisplayName());

        DetailRow accountHolderRow = (DetailRow) rootView.findViewById(AppResources.Id.ROW_ACCOUNT_HOLDER);
        accountHolderRow.setPrimaryText(LocalizedStrings.get("lang.external.account.holder.name", "Account Holder Name"));
        // The same pattern repeats for each detail key below: a row is hidden with GONE when the
        // payee has no such detail, so it takes no space, and otherwise shows that detail's value.
        AccountDetail accountHolderDetail = payee.getDetail("nameOnAccount");
        if(accountHolderDetail == null){
            accountHolderRow.setVisibility(View.GONE);
        } else {
            accountHolderRow.setSecondaryText(accountHolderDetail.getValue());
        }

        DetailRow financialInstitutionRow = (DetailRow) rootView.findViewById(AppResources.Id.ROW_FINANCIAL_INSTITUTION);
        financialInstitutionRow.setPrimaryText(LocalizedStrings.get("lang.external.account.financial.institution", "Financial Institution"));
        AccountDetail financialInstitutionDetail = payee.getDetail("fiName");
        if(financialInstitutionDetail == null){
            financialInstitutionRow.setVisibility(View.GONE);
        } else {
            financialInstitutionRow.setSecondaryText(financialInstitutionDetail.getValue());
        }

        DetailRow accountNumberRow = (DetailRow) rootView.findViewById(AppResources.Id.ROW_ACCOUNT_NUMBER);
        accountNumberRow.setPrimaryText(LocalizedStrings.get("lang.external.account.account.number", "Account Number"));
        AccountDetail accountNumberDetail = payee.getDetail("accountNumber");
        if(accountNumberDetail == null){
            accountNumberRow.setVisibility(View.GONE);
        } else {
            accountNumberRow.setSecondaryText(accountNumberDetail.getValue());
        }

        DetailRow routingNumberRow = (DetailRow) rootView.findViewById(AppResources.Id.ROW_ROUTING_NUMBER);
        routingNumberRow.setPrimaryText(LocalizedStrings.get("lang.external.account.routing.number", "Routing Number"));
        AccountDetail routingNumberDetail = payee.getDetail("routingNumber");
        if(routingNumberDetail == null){
            routingNumberRow.setVisibility(View.GONE);
        } else {
            routingNumberRow.setSecondaryText(routingNumberDetail.getValue());
        }

        routingNumberRow.setPadding(0);

        // Deleting is only started from the Yes button of this dialog; No has a null listener, so
        // it just closes the dialog.
        rootView.findViewById(AppResources.Id.BUTTON_DELETE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDialogFragment.newInstance(new AlertDialog.Builder(getActivity())
                        .setTitle(LocalizedStrings.get("lang.external.account.delete.title", "Delete Account"))
                        .setMessage(LocalizedStrings.get("lang.external.account.delete.message",
                                "Are you sure you want to delete this account from your list?"))
                        .setPositiveButton(LocalizedStrings.get("lang.common.action.yes", "Yes"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deletePayee(payee.getId());
                            }
                        })
                        .setNegativeButton(LocalizedStrings.get("lang.common.action.no", "No"), null))
                        .show(getFragmentManager(), "DeletePayeeDialog");
            }
        });

        return rootView;
    }

    /**
     * Each path through the callback hides the progress shown here, so the indicator does not stay
     * on after success or error.
     */
    private void deletePayee(String payeeId) {

        getMBankNavViewModel().showProgress();

        Callback2<AccountDetails> cb = new Callback2<AccountDetails>() {
            @Override public void onSuccess(AccountDetails result) {
                getMBankNavViewModel().hideProgress();
                // Success replaces the current screen and passes DELETED_RESULT as the argument;
                // the AccountDetails result is ignored.
                NavigationHelper.replaceWithArg(getActivity(), ExternalAccountsFragment.DELETED_RESULT);
            }

            @Override public void onError(Exception error) {
                getMBankNavViewModel().hideProgress();
                // If handleException returns true, the error has been dealt with and no dialog is
                // shown; otherwise the exception's localized message goes into an error dialog.
                if (ActivityUtils.handleException(error, getActivity()))
                    return;
                BaseDialogFragment.newInstance(new AlertDialog.Builder(getActivity())
                        .setTitle(LocalizedStrings.get("lang.common.label.error", "Error"))
                        .setMessage(error.getLocalizedMessage())
                        .setPositiveButton(getString(android.R.string.ok), null))
                        .show(getFragmentManager(), "ErrorDialog");
            }
        };

        AccountDetailRequest accountDetailRequest = new AccountDetailRequest();
        accountDetailRequest.setAccountId(payeeId);
        // A linked account without an id is treated the same as no linked account.
        if (linkedAccount != null && linkedAccount.getId() != null){
            accountDetailRequest.setLinkedAccountId(linkedAccount.getId());
        }

        repository.deleteAccount(accountDetailRequest, cb);
    }
}
