package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * Lists the signed-on user's accounts of the types that a subclass names, for one to be chosen;
 * the subclass says what a tap does.
 */
public class AccountSelectionFragment extends MBankNavFragment {
    protected List<String> accountTypes;
    protected AccountListView.DepositFrom depositFrom;
    protected AdapterView.OnItemClickListener itemClickListener;
    protected AccountListView accountListView;
    /** What a chosen account is handed on in: the input this screen was opened with. */
    protected DepositInput nextScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        accountListView = new AccountListView(getContext());
        if (getInputData() instanceof DepositInput) {
            nextScreen = (DepositInput) getInputData();
        }
        AccountRequest request = new AccountRequest();
        for (String type : accountTypes) {
            request.addAccountType(type);
        }
        getMBankNavViewModel().showProgress();
        PluginRegistry.getInstance().getPlugin(AsyncWorkRepository.class).getTagsAsync(request, new Callback2<List<Account>>() {
            @Override
            public void onSuccess(List<Account> accounts) {
                getMBankNavViewModel().hideProgress();
                // An account handed in is the one chosen so far, marked in the list.
                Account chosen = getInputData() instanceof Account ? (Account) getInputData() : null;
                accountListView.setAccountSelectionData(new AccountSelectionData(accounts, chosen, null));
            }

            @Override
            public void onError(Exception e) {
                getMBankNavViewModel().hideProgress();
                ActivityUtils.handleError(e, getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        NavigationHelper.finish(getActivity());
                    }
                });
            }
        });
        return accountListView;
    }
}
