/*
 * Configures the inherited account selection screen for transfers. It sets the account type
 * filter, the deposit direction and a click listener before the superclass builds the view, then
 * attaches that listener to the account list.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;

public class TransferAccountsFragment extends AccountSelectionFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // These fields are set before super.onCreateView is called, so they are in place while it
        // runs.
        accountTypes = new ArrayList<String>();
        accountTypes.add(AccountType.transfer.toString());
        depositFrom = AccountListView.DepositFrom.TRANSFER_FROM;
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long l) {

                // Taps are ignored while the session has no token.
                if(DigitalSession.getInstance().getToken() != null){
                    Account acct = (Account) accountListView.getListView().getItemAtPosition(position);
                    NavigationHelper.replaceWithArg(getActivity(), acct);
                }
            }
        };
        final View bill = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is attached to accountListView after super.onCreateView returns.
        this.accountListView.setAccountListItemListener(itemClickListener);
        return bill;
    }
}
