/*
 * Edits the PaymentRequest taken from the flow, whose card is already set. The From button opens
 * the account picker at FORM_FROM, and onBackResult stores the account picked there. The balance
 * button copies the card's current balance into the amount field. Continue parses the amount into
 * the request and opens the review at APPROVE.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * The credit-card payment form: the card, the account to pay from, and the amount, either the
 * card's current balance or one typed in; Continue opens the review.
 */
public class PaymentCardFormFragment extends MBankNavFragment {
    /**
     * This one request object is passed on to the review, so what is set here is exactly what the
     * review sends.
     */
    private PaymentRequest payment;
    /**
     * Kept so showFrom can relabel the button after an account is picked.
     */
    private Button from;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_card_form, container, false);
        payment = (PaymentRequest) getInputData();
        ((TextView) view.findViewById(R.id.paycard_to)).setText(payment.getToAccount().getDisplayName());
        from = view.findViewById(R.id.paycard_from);
        // A request made with a single eligible account already has it chosen, so the button shows
        // its name at once.
        showFrom();
        from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationHelper.openPathWithArg(PaymentFlowKeys.FORM_FROM, getActivity(),
                        new AccountSelectionData(payment.getFromAccounts(), payment.getFromAccount(), null));
            }
        });
        // The balance is a display string; the button click later parses it as US currency.
        final String balance = new PaymentAccountFilter().getAmountForKey(payment.getToAccount(), AmountKey.CURRENT_BALANCE);
        final EditText amount = view.findViewById(R.id.paycard_amount);
        Button selection = view.findViewById(R.id.paycard_amount_selection);
        selection.setText(Localizer.get("lang.creditcard.label.currentBalance", "Current Balance") + " " + balance);
        selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // For example, "$1,234.50" parses to 1234.5 and enters "1234.50"; the absolute
                    // value turns a negative balance into a positive amount.
                    amount.setText(String.format(Locale.US, "%.2f",
                            Math.abs(NumberFormat.getCurrencyInstance(Locale.US).parse(balance).doubleValue())));
                } catch (ParseException e) {
                    // A balance that doesn't parse as US currency leaves the field empty.
                    amount.setText("");
                }
            }
        });
        view.findViewById(R.id.paycard_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Plain digits such as "12.5" parse, but "$12.50", "1,234.50" or an empty
                    // field throw and show the error instead.
                    payment.setAmount(Double.parseDouble(amount.getText().toString()));
                    NavigationHelper.openPathWithArg(PaymentFlowKeys.APPROVE, getActivity(), payment);
                } catch (NumberFormatException e) {
                    amount.setError(Localizer.get("lang.transfer.message.enterAmount", "Enter an amount"));
                }
            }
        });
        return view;
    }

    private void showFrom() {
        from.setText(payment.getFromAccount() == null ? Localizer.get("lang.creditcard.label.from", "From")
                : payment.getFromAccount().getDisplayName());
    }

    @Override
    public void onBackResult(String fromId, Object result) {
        // Only an Account coming back from the from-picker is taken; any other result is ignored.
        if (PaymentFlowKeys.FORM_FROM.equals(fromId) && result instanceof Account) {
            payment.setFromAccount((Account) result);
            showFrom();
        }
    }
}
