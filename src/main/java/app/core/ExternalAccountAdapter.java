/*
 * Extends the account rows by relabelling each name and making the whole row open that account's
 * detail screen, passing along the account it is linked to.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the external accounts linked to an account, each marked as external; a tap opens the
 * account's details, from which it can be deleted.
 */
public class ExternalAccountAdapter extends AccountAdapter {
    private final Context context;
    private final Account linkedAccount;

    public ExternalAccountAdapter(Context context, List<Account> accounts, Account linkedAccount) {
        super(accounts, null);
        this.context = context;
        this.linkedAccount = linkedAccount;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // The base adapter builds or reuses the row first; this method then overwrites its name
        // text and its click handler.
        View view = super.getView(position, row, parent);
        final Account account = getItem(position);
        ((TextView) view.findViewById(R.id.account_name)).setText(
                account.getDisplayName() + Localizer.getString("lang.external.account.externalAccountIndicator", "*"));
        // A new listener is bound on each call, so a recycled row opens the account it shows now,
        // not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openPathWithArg("acctmgmt.externalAccountDetail", context,
                        new AccountDetailInput(account, linkedAccount));
            }
        });
        return view;
    }
}
