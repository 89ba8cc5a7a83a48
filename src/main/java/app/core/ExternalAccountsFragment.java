/*
 * Lists the external accounts linked to one account passed in as input. onCreate takes the
 * repository from PluginRegistry and the input Account, and onCreateView inflates the layout and
 * loads the list. loadAccounts sends an account request, and its callback keeps only linked
 * accounts before filling the list or showing the empty view. The Add menu item opens the add
 * screen. onBackResult reacts to an added or deleted account by reloading with a refresh and
 * showing a dialog. It also sets accountAdded, so onBack clears AccountCache.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExternalAccountsFragment extends BaseNavFragment {
    private ExternalAccountAdapter adapter;
    private Account account;
    /**
     * Set after any add or delete reported in onBackResult and read only by onBack.
     */
    private boolean accountAdded;
    /**
     * Compared with equals against the detail screen's result, so only an Integer equal to 1
     * counts as a deletion.
     */
    protected static final Integer DELETED_RESULT = 1;
    private View rootView;
    private MenuItem addMenuItem;
    private AsyncWorkRepository viewModel;
    private final int layoutMode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Keeps this fragment instance across configuration changes, so account and adapter
        // survive a rotation.
        setRetainInstance(true);

        viewModel = PluginRegistry.getInstance().getPlugin(AsyncWorkRepository.class);

        // For null or non-Account input, account stays null and filterAccounts returns an empty
        // list, so the empty view is shown.
        if (getInputData() != null && getInputData() instanceof Account) {
            account = (Account) getInputData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds2.Layout2.EXTERNAL_ACCOUNTS, container, false);

        // Every new view loads without refresh, so cached accounts may be reused.
        loadAccounts(false);

        return rootView;
    }

    public void loadAccounts(boolean refresh) {
        // A refresh empties AccountCache before the request, and the request also carries the
        // refresh flag.
        if (refresh) {
            AccountCache.getInstance().clear();
        }

        AccountRequest request = new AccountRequest();
        request.addAccountType(AccountType.external.toString());
        request.addField(AccountType.balance.toString());
        request.addField(AccountType.external.toString());
        request.setRefresh(refresh);
        request.setLimit(500);

        // Each path through the callback, success or error, calls hideProgress to end this
        // progress.
        getMBankNavViewModel().showProgress();

        // Captured so the callback can test whether the fragment still has an activity when the
        // result arrives.
        final ExternalAccountsFragment owner = this;

        Callback2 callback = new Callback2() {
            @Override
            public void onSuccess(Object object) {
                // Casts without a check and assumes the repository delivers a List of Account.
                List<Account> list = (List<Account>) object;
                onAccountsLoaded(list);
            }
            public void onAccountsLoaded(List<Account> items) {
                // Progress is hidden before the attachment check, so the indicator is cleared even
                // when the fragment is gone.
                getMBankNavViewModel().hideProgress();

                List<Account> filtered = filterAccounts(items, account);

                Fragment frag;
                frag = owner;

                // owner is never null, so the test that counts is getActivity: with no activity,
                // the views are left untouched.
                if (frag == null || frag.getActivity() == null)
                    return;

                adapter = new ExternalAccountAdapter(owner.getActivity(), filtered, account);

                ListView accountList = (ListView) rootView.findViewById(ResourceIds2.Id.accountList);
                accountList.setAdapter(adapter);

                TextView indicator = (TextView) rootView.findViewById(ResourceIds2.Id.indicatorText);
                // With no linked accounts, the empty view shows and the indicator is hidden.
                // Otherwise the indicator shows the marker text followed by its message, both
                // localized with defaults.
                if (filtered.isEmpty()) {
                    rootView.findViewById(ResourceIds2.Id.emptyView).setVisibility(View.VISIBLE);
                    indicator.setVisibility(View.GONE);
                } else {
                    rootView.findViewById(ResourceIds2.Id.emptyView).setVisibility(View.GONE);
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setText(Localizer.getString("lang.external.account.externalAccountIndicator", "*") + Localizer.getString("lang.external.account.externalAccountIndicatorMessage", "Indicates an External Account"));
                }
            }

            @Override
            public void onError(Exception error) {
                getMBankNavViewModel().hideProgress();

                // The error dialog is skipped when the fragment has no activity or fragment
                // manager.
                if (owner.getActivity() == null || owner.getFragmentManager() == null)
                    return;

                BaseDialogFragment.create(new AlertDialog.Builder(getActivity()).setTitle(Localizer.getString("lang.common.label.error", "Error")).setMessage(error.getLocalizedMessage()).setPositiveButton(getString(android.R.string.ok), null))
                           .show(getFragmentManager(), "ErrorDialog");
            }
        };

        viewModel.getTagsAsync(request, callback);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already present, so the menu holds only the single Add item with id 1.
        menu.clear();
        addMenuItem = menu.add(Menu.NONE, 1, Menu.NONE, Localizer.getString("lang.external.account.add", "Add"));
        addMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addMenuItem.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 is the Add item created in onCreateOptionsMenu. Selecting it opens the add screen
        // with the current account.
        if (item.getItemId() == 1) {
            AmountStore.replacePathWithArg("acctmgmt.addExternalAccounts", getActivity(), account);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackResult(String key, Object result) {
        // The key matches the path opened from the Add menu item.
        if ("acctmgmt.addExternalAccounts".equals(key)) {
            if ((result != null) && result instanceof BackResult) {
                BackResult backResult = (BackResult) result;

                // The new id is added to the account's linked ids before reloading, so
                // filterAccounts keeps the new account. Nothing is added when account is null.
                if (backResult.getValue() != null && (account != null) && backResult.getValue() instanceof Account) {
                    Account newAccount = (Account) backResult.getValue();
                    account.getLinkedAccountIds().add(newAccount.getId());
                }

                // The reload uses refresh true, which clears AccountCache, so the list reflects
                // the change.
                loadAccounts(true);

                final AddAccountAckDialog dlg = AddAccountAckDialog.newInstance(backResult);
                dlg.show(getActivity().getSupportFragmentManager(), "addAcctPosAck");

                accountAdded = true;
            }
        } else if ("acctmgmt.externalAccountDetail".equals(key)) {
            // A detail screen returning anything other than DELETED_RESULT leaves the list and
            // accountAdded unchanged.
            if (DELETED_RESULT.equals(result)) {
                BaseDialogFragment.create(new AlertDialog.Builder(getActivity()).setMessage(Localizer.getString("lang.external.account.delete.title.confirmation", "Your account was successfully deleted.")).setPositiveButton(Localizer.getString("lang.common.action.ok", "OK"), null))
                             .show(getActivity().getSupportFragmentManager(), "AddConfirmDialog");

                loadAccounts(true);

                accountAdded = true;
            }
        }
    }

    @Override
    public boolean onBack() {
        if (accountAdded) {
            // An external account was added or deleted, so clear the cached accounts.
            AccountCache.getInstance().clear();
        }
        return super.onBack();
    }

    /**
     * Keeps the accounts from available whose id is among the linked account's ids, in the order
     * of available. Skips null accounts and null ids. For example, linked ids a and c with
     * available a, b, c give a, c. A null linked account or an empty id list gives an empty list.
     */
    private List<Account> filterAccounts(List<Account> available, Account linked) {
        Set<String> linkedIds = new HashSet<>();

        if (linked != null) {
            if (linked.getLinkedAccountIds() != null && !linked.getLinkedAccountIds().isEmpty()) {
                for (String id : linked.getLinkedAccountIds()) {
                    linkedIds.add(id);
                }
            }
        }

        List<Account> matching = new ArrayList<>();

        if (linkedIds.size() > 0) {
            for (Account account : available) {
                if ((account != null) && (account.getId() != null) && linkedIds.contains(account.getId())) {
                    matching.add(account);
                }
            }
        }

        return matching;
    }
}
