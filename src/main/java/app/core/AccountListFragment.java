/*
 * Shows a list of accounts taken from the fragment's input data and opens the one the user taps.
 * onCreateView inflates the layout and hands it to setupView. setupView binds an AccountListView2
 * to the AccountSelectionData, adds a fixed prompt footer, sets the upper-cased label and
 * registers a click handler. A click navigates only while DigitalSession reports a user, and the
 * options menu hides menuItem.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

public class AccountListFragment extends BaseFragment {

    private AccountListView2 accountList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_accounts, container, false);
        setupView(v);

        return v;
    }

    @Override
    protected void setupView(View v) {
        // The input data contains a list of accounts to display.
        final AccountSelectionData accountData = (AccountSelectionData) getInputData();
        // The list builds its adapter from the selection data, so the footer is added before the
        // data is set and the adapter replaced.
        accountList = v.findViewById(R.id.account_list);
        // The footer is placed at the bottom of the account list and cannot be selected.
        TextView footerTextView = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.list_footer, null);
        footerTextView.setText(BillPayEnrollment.SINGLE_ACCOUNT_PROMPT);
        // Passing false for isSelectable keeps the footer out of selection and clicks; with no
        // header views, the click position indexes the accounts list directly.
        accountList.addFooterView(footerTextView, null, false);

        accountList.setAccountSelectionData(accountData);
        accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // With no signed-in user the click is ignored, so nothing is navigated to.
                if (DigitalSession.getInstance().getUser() != null) {
                    Account selected = (Account) accountData.getAccounts().get(pos);
                    NavigationHelper.replaceWithArg(getActivity(), selected);
                }
            }
        });

        TextView accountsLabel = v.findViewById(R.id.accounts_label);
        accountsLabel.setText(BillPayEnrollment.ACCOUNTS_LABEL.toUpperCase());
    }

    @Override
    protected void clearState() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        menuItem.setVisible(false);
    }
}
