package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Offers the accounts of its input (AccountSelectionData) for a credit-card payment: the card to
 * pay, which opens the payment form, or the account to pay from, handed back to the form.
 */
public class PaymentAccountPickerFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final AccountListView list = new AccountListView(getContext());
        list.setAccountSelectionData((AccountSelectionData) getInputData());
        list.setAccountListItemListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Account account = (Account) list.getItemAtPosition(position);
                if (PaymentFlowKeys.SELECT_CARD.equals(getNavTarget().getId())) {
                    PaymentRequest payment = (PaymentRequest) NavigationHelper.peekValue(PaymentFlowKeys.CREDIT_CARD_FLOW);
                    payment.setToAccount(account);
                    NavigationHelper.replacePathWithArg(PaymentFlowKeys.FORM, getActivity(), payment);
                }
                NavigationHelper.replaceWithArg(getActivity(), account);
            }
        });
        return list;
    }
}
