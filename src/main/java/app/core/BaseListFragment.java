package app.core;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A list screen of the user's payees, loaded from the payments service each time it shows.
 */
public class BaseListFragment extends MBankNavFragment {
    protected ListView listView;
    protected PayeeList payees = new PayeeList();
    protected boolean payeeManagementEnabled;
    private ArrayAdapter<Payee> adapter;

    protected void setupList() {
        adapter = new ArrayAdapter<Payee>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMBankNavViewModel().showLoading();
        new CallableTask<List<Payee>>(new Callable<List<Payee>>() {
            @Override
            public List<Payee> call() throws Exception {
                return new PayeeService().getPayees();
            }
        }, new Callback2<List<Payee>>() {
            @Override
            public void onSuccess(List<Payee> result) {
                getMBankNavViewModel().hideLoading();
                payees.setPayees(result);
                onDataChanged();
            }

            @Override
            public void onError(Exception e) {
                getMBankNavViewModel().hideLoading();
                ActivityUtils.handleError(e, getActivity(), null);
            }
        }).execute();
    }

    protected void onDataChanged() {
        adapter.clear();
        adapter.addAll(payees.getItems());
    }
}
