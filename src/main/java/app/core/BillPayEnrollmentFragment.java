/*
 * Enrols the user in bill pay from a landing screen with an Enroll button. A tap loads the user's
 * bill-pay accounts, keeps those PaymentAccountFilter accepts and opens the single or multiple
 * account picker; the picked account or accounts come back through onBackResult, which starts the
 * enrolment call. Loading shows while either request runs and is hidden before each outcome is
 * handled. On success the screen goes back one step.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Bill-pay enrolment: the landing message and Enroll, which offers the user's accounts that can pay
 * bills, for the default account (or, with the multiselect flag on, several); once enrolled with
 * the account chosen, the acknowledgement and back to the payee list.
 */
public class BillPayEnrollmentFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_pay_enrollment, container, false);
        ((TextView) view.findViewById(R.id.enroll_message)).setText(BillPayEnrollment.LANDING_MESSAGE_TEXT);
        Button enroll = view.findViewById(R.id.enroll);
        enroll.setText(BillPayEnrollment.ENROLL_ACTION_TEXT);
        enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAccounts();
            }
        });
        return view;
    }

    private void chooseAccounts() {
        getMBankNavViewModel().showLoading();
        AccountRequest request = new AccountRequest();
        // Asks only for accounts of the billpay type; the filter below narrows them further.
        request.addAccountType(AccountType.billpay.toString());
        PluginRegistry.getInstance().getPlugin(AsyncWorkRepository.class).getTagsAsync(request, new Callback2<List<Account>>() {
            @Override
            public void onSuccess(List<Account> accounts) {
                getMBankNavViewModel().hideLoading();
                List<Account> eligible = new ArrayList<Account>();
                PaymentAccountFilter filter = new PaymentAccountFilter();
                for (Account account : accounts) {
                    // Each account is tested alone as a one-element list, so eligible keeps
                    // exactly the accounts the filter accepts by themselves, in their original
                    // order: of A, B and C where only B passes, eligible is [B].
                    if (filter.hasEligibleAccount(Collections.singletonList(account))) {
                        eligible.add(account);
                    }
                }
                // On, the multiple-account screen, which hands back a List; off or unset, the
                // single-account screen, which hands back one Account.
                String screen = FeatureFlags.getInstance().getBoolean(BillPayEnrollment.MULTISELECT_ENABLED_FLAG, false)
                        ? BillPayEnrollment.MULTIPLE_ACCOUNT_SCREEN : BillPayEnrollment.SINGLE_ACCOUNT_SCREEN;
                // The picker opens even when eligible is empty; its choice arrives later in
                // onBackResult, not here.
                NavigationHelper.openPathWithArg(screen, getActivity(), new AccountSelectionData(eligible, null, null));
            }

            @Override
            public void onError(Exception e) {
                getMBankNavViewModel().hideLoading();
                ActivityUtils.handleError(e, getActivity(), null);
            }
        });
    }

    /**
     * The default account, or the accounts, chosen: the user enrols with them.
     */
    @Override
    public void onBackResult(String path, Object result) {
        // Results of other paths, or of an unexpected type, are ignored and nothing is enrolled; a
        // single Account is wrapped in a one-element list so both pickers reach the same enroll.
        if (BillPayEnrollment.SINGLE_ACCOUNT_SCREEN.equals(path) && result instanceof Account) {
            enroll(Collections.singletonList((Account) result));
        } else if (BillPayEnrollment.MULTIPLE_ACCOUNT_SCREEN.equals(path) && result instanceof List) {
            enroll((List<Account>) result);
        }
    }

    private void enroll(final List<Account> accounts) {
        getMBankNavViewModel().showLoading();
        new CallableTask<Boolean>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // A thrown exception reaches onError below, which hides loading and passes it to
                // ActivityUtils.handleError.
                return new PayeeService().enroll(accounts);
            }
        }, new Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean enrolled) {
                getMBankNavViewModel().hideLoading();
                // On false the user stays here with the default error message and can tap Enroll
                // again.
                if (enrolled) {
                    MessageDialogs.showPosackDelayed(BillPayEnrollment.POST_ACK_TITLE);
                    NavigationHelper.goBack(getActivity());
                } else {
                    MessageDialogs.showMessage(BillPayEnrollment.DEFAULT_ERROR_MESSAGE);
                }
            }

            @Override
            public void onError(Exception e) {
                getMBankNavViewModel().hideLoading();
                ActivityUtils.handleError(e, getActivity(), null);
            }
        }).execute();
    }
}
