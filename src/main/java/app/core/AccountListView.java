package app.core;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The list of accounts an account selection screen offers.
 */
public class AccountListView extends AccountListView2 {

    /**
     * What the accounts are chosen for.
     */
    public enum DepositFrom {
        TRANSFER_FROM, TRANSFER_TO, DEPOSIT_FROM
    }

    public AccountListView(Context context) {
        super(context);
    }

    public ListView getListView() {
        return this;
    }

    public void setAccountListItemListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /**
     * The list's single choice marks the checked row (over the adapter's own mark), so the
     * selected account's row is checked.
     */
    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        AccountAdapter adapter = (AccountAdapter) getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            setItemChecked(i, adapter.isSelected(adapter.getItem(i)));
        }
    }
}
