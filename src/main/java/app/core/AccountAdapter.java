/*
 * Each account is bound to a recycled or newly inflated row. The balance is the account's detail
 * under availableBalance, and isSelected sets the row's activated state; subclasses override
 * isSelected to mark several rows.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of accounts: name, number and available balance; the selected account's row is marked.
 */
public class AccountAdapter extends BaseAdapter {
    public static final String AVAILABLE_BALANCE = "availableBalance";

    private final List<Account> accounts;
    private final Account selected;

    public AccountAdapter(List<Account> accounts, Account selected) {
        this.accounts = accounts;
        this.selected = selected;
    }

    /**
     * Accounts are matched by id, not by instance, so a different object for the same account
     * still counts. An account without an id is never selected.
     */
    protected boolean isSelected(Account account) {
        return selected != null && account.getId() != null && account.getId().equals(selected.getId());
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Account getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_list_item, parent, false);
        }
        Account account = getItem(position);
        ((TextView) row.findViewById(R.id.account_name)).setText(account.getDisplayName());
        ((TextView) row.findViewById(R.id.account_number)).setText(account.getNumberText(account));
        // An account without that detail shows an empty balance instead of null text.
        AccountDetail balance = account.getDetail(AVAILABLE_BALANCE);
        ((TextView) row.findViewById(R.id.account_balance)).setText(balance == null ? "" : balance.getValue());
        row.setActivated(isSelected(account));
        return row;
    }
}
