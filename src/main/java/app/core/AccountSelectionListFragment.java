/*
 * Inflates the screen's layout, gives the list the AccountSelectionData the screen was opened
 * with, and on Continue hands the list's current selection to NavigationHelper.replaceWithArg. The
 * prompt and button texts come from BillPayEnrollment constants.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

/**
 * Bill-pay enrolment's choice of several accounts: the accounts of its input (AccountSelectionData)
 * in a multiple-choice list, a tap selecting one; Continue hands the selected ones back.
 */
public class AccountSelectionListFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_selection, container, false);
        ((TextView) view.findViewById(R.id.accounts_prompt)).setText(BillPayEnrollment.MULTI_ACCOUNT_PROMPT);
        final AccountSelectionListView accountList = view.findViewById(R.id.account_selection_list);
        // A null input is cast to null without throwing, but an input of any other type throws
        // ClassCastException here.
        accountList.setAccountSelectionData((AccountSelectionData) getInputData());
        accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Each tap passes that row's Account to selectAccount; AccountSelectionListView
                // decides what a second tap on the same row does.
                accountList.selectAccount((Account) accountList.getItemAtPosition(position));
            }
        });
        Button next = view.findViewById(R.id.accounts_continue);
        next.setText(BillPayEnrollment.CONTINUE_ACTION_TEXT);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read when Continue is clicked, so it includes every tap made
                // before then.
                NavigationHelper.replaceWithArg(getActivity(), accountList.getSelectedAccounts());
            }
        });
        return view;
    }
}
