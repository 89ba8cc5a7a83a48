/*
 * Creates the list view and backs it with an AccountListTask, passed as the accounts list of its
 * AccountSelectionData, so the task is itself a List<Account>. It then starts the fetch and
 * redraws the list each time a page ends. A tap opens the "account.activity" path with the tapped
 * item.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * The Accounts tab: the signed-on user's accounts, fetched a page at a time by AccountListTask and
 * shown as each page comes; a tap opens the account's activity.
 */
public class AccountsTabFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final AccountListView2 accountList = new AccountListView2(getContext());
        AccountListTask task = new AccountListTask(PluginRegistry.getInstance().getPlugin(AsyncWorkRepository.class));
        // The view reads the task directly, so the pages the fetch adds appear once refreshAdapter
        // runs.
        accountList.setAccountSelectionData(new AccountSelectionData(task, null, null));
        try {
            task.fetch(new ListConfig() {
                @Override
                public void onFetchEnd(PagedList list) {
                    accountList.refreshAdapter();
                }
            });
        } catch (Throwable e) {
            // Any failure in starting the fetch, including an Error, is rethrown unchecked and
            // breaks view creation; it is not shown to the user.
            throw new IllegalStateException(e);
        }
        accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NavigationHelper.openPathWithArg("account.activity", getActivity(), accountList.getItemAtPosition(position));
            }
        });
        return accountList;
    }
}
