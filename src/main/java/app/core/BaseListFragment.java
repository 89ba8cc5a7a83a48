package app.core;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A list screen of the user's payees, loaded from the payments service each time it shows. Where
 * bill-pay enrolment is on, a user who is not enrolled is taken to the enrolment flow instead.
 */
public class BaseListFragment extends MBankNavFragment {
    protected ListView listView;
    protected PayeeList payees = new PayeeList();
    protected boolean payeeManagementEnabled;
    private ArrayAdapter<Payee> adapter;
    private boolean enrolmentOffered;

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
                PayeeService service = new PayeeService();
                boolean enrolment = AppConfig.getInstance().get(BillPayEnrollment.ENROLLMENT_ENABLED_FLAG, false);
                return enrolment && !service.isEnrolled() ? null : service.getPayees();
            }
        }, new Callback2<List<Payee>>() {
            @Override
            public void onSuccess(List<Payee> result) {
                getMBankNavViewModel().hideLoading();
                if (result == null) {
                    // Offered once: back from the enrolment flow leaves the list empty.
                    if (!enrolmentOffered) {
                        enrolmentOffered = true;
                        NavigationHelper.openPath(BillPayEnrollment.ENROLL_FLOW_NAME, getActivity());
                    }
                    return;
                }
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
