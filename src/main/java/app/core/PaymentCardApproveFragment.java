/*
 * Reviews the PaymentRequest that the form passes in, filling a localized template with the
 * formatted amount, the from account and the card. Approve runs payCard in a CallableTask. Success
 * disables the button and shows the success dialog and a message; failure shows the error and
 * leaves the button enabled for another try.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

/**
 * Reviews a credit-card payment; Approve has the payments service make it and shows the result.
 */
public class PaymentCardApproveFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_card_approve, container, false);
        // The formatted amount comes from the view state, which only setAmount fills, so the form
        // must set the amount before opening this screen.
        final PaymentRequest payment = (PaymentRequest) getInputData();
        ((TextView) view.findViewById(R.id.paycard_review)).setText(String.format(
                Localizer.get("lang.creditcard.message.confirmation", "Payment of %s from %s to %s"),
                payment.getViewState().getFormattedAmount(),
                payment.getFromAccount() == null ? "" : payment.getFromAccount().getDisplayName(),
                payment.getToAccount().getDisplayName()));
        view.findViewById(R.id.paycard_approve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View button) {
                getMBankNavViewModel().showLoading();
                // The request goes to the service as it stands; the callbacks below use the local
                // payment rather than the returned one.
                new CallableTask<PaymentRequest>(new Callable<PaymentRequest>() {
                    @Override
                    public PaymentRequest call() throws Exception {
                        return new PayeeService().payCard(payment);
                    }
                }, new Callback2<PaymentRequest>() {
                    @Override
                    public void onSuccess(PaymentRequest result) {
                        getMBankNavViewModel().hideLoading();
                        // Disabled only after success, so a payment already made cannot be sent
                        // again from this screen.
                        button.setEnabled(false);
                        BackResult done = PaymentDialogs.showScheduleSuccess(getActivity(), payment);
                        // The success dialog's title and message are joined by a newline into one
                        // more message under the key paycard.result.
                        PaymentDialogs.showMessage(done.getTitle() + "\n" + done.getMessage(), "paycard.result", getActivity());
                    }

                    @Override
                    public void onError(Exception e) {
                        getMBankNavViewModel().hideLoading();
                        PaymentDialogs.showError(getActivity(), e);
                    }
                }).execute();
            }
        });
        return view;
    }
}
