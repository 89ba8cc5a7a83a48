/*
 * Edits a transfer's amount. The field is filled in advance from the input data, and Done parses
 * the text as a double and hands it back through the navigation helper.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Where the amount of a transfer is typed; Done hands it back to the transfer form.
 */
public class TransferAmountFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transfer_amount, container, false);
        final EditText amount = view.findViewById(R.id.amount);
        Object entered = getInputData();
        if (entered != null) {
            amount.setText(String.valueOf(entered));
        }
        view.findViewById(R.id.amount_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Text that does not parse, including an empty field, throws
                    // NumberFormatException and shows an error on the field instead of leaving the
                    // screen. For example, "12.5" is handed back as 12.5.
                    NavigationHelper.replaceWithArg(getActivity(), Double.valueOf(amount.getText().toString()));
                } catch (NumberFormatException e) {
                    amount.setError(Localizer.get("lang.transfer.message.enterAmount", "Enter an amount"));
                }
            }
        });
        return view;
    }
}
