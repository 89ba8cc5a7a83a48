/*
 * Shows the payee selected on the payee list, its name and account, with its payments below.
 * PayeeService fetches the payments through a CallableTask, and each row shows a payment's
 * toString. Loading is shown before the fetch and hidden in both callbacks.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A payee's activity: the payee picked on the payee list, and its payments.
 */
public class PayeeActivityFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payee_activity_fragment, container, false);
        // The input must be a PayeeList whose presenter has a selection. The payee is final so the
        // callable below can read it.
        final Payee payee = ((PayeeList) getInputData()).getPresenter().getSelected();
        ((TextView) view.findViewById(R.id.payee_name)).setText(payee.getName());
        ((TextView) view.findViewById(R.id.payee_account)).setText(payee.getAccountNumber());
        // The adapter starts empty; rows appear only when onSuccess adds the fetched payments.
        final ArrayAdapter<Payment> adapter = new ArrayAdapter<Payment>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        getMBankNavViewModel().showLoading();
        new CallableTask<List<Payment>>(new Callable<List<Payment>>() {
            @Override
            public List<Payment> call() throws Exception {
                return new PayeeService().getPayments(payee);
            }
        }, new Callback2<List<Payment>>() {
            @Override
            public void onSuccess(List<Payment> result) {
                getMBankNavViewModel().hideLoading();
                adapter.addAll(result);
            }

            @Override
            public void onError(Exception e) {
                getMBankNavViewModel().hideLoading();
                // On failure the list stays empty, and ActivityUtils.handleError deals with the
                // exception.
                ActivityUtils.handleError(e, getActivity(), null);
            }
        }).execute();
        return view;
    }
}
