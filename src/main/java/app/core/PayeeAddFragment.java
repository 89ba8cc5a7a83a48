/*
 * On Add, builds a Payee from the three trimmed fields and posts it through PayeeService in a
 * CallableTask. On success it goes back to the previous screen; on failure the form stays as typed
 * and ActivityUtils.handleError gets the exception.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.concurrent.Callable;

/**
 * Adds a payee: its name, the user's account number there and a nickname; back to the payee list
 * once the payments service has it.
 */
public class PayeeAddFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.payee_add_fragment, container, false);
        view.findViewById(R.id.payee_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read at click time. A blank nickname becomes an empty string, so
                // Payee.getDisplayName falls back to the name.
                final Payee payee = new Payee(text(view, R.id.payee_name), text(view, R.id.payee_account), text(view, R.id.payee_nickname));
                getMBankNavViewModel().showLoading();
                new CallableTask<Payee>(new Callable<Payee>() {
                    @Override
                    public Payee call() throws Exception {
                        return new PayeeService().addPayee(payee);
                    }
                }, new Callback2<Payee>() {
                    @Override
                    public void onSuccess(Payee result) {
                        getMBankNavViewModel().hideLoading();
                        // Goes back without passing the returned payee along.
                        NavigationHelper.goBack(getActivity());
                    }

                    @Override
                    public void onError(Exception e) {
                        getMBankNavViewModel().hideLoading();
                        ActivityUtils.handleError(e, getActivity(), null);
                    }
                }).execute();
            }
        });
        return view;
    }

    /**
     * Reads an EditText by id and trims it, so spaces alone give an empty string.
     */
    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString().trim();
    }
}
