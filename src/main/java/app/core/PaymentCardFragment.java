/*
 * Hosts the payment-card screen as the view for its presenter. onCreateView inflates the layout,
 * onViewCreated finds the disclosure web view, and onActivityCreated builds and starts a
 * PaymentCardPresenter, so presenter callbacks arrive after cardView exists. Progress goes through
 * the shared nav view model. The no-accounts case renders localized HTML into the web view. Card
 * selection and the payment form are reached through NavigationHelper with the given data as the
 * argument.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class PaymentCardFragment extends MBankNavFragment implements PaymentCardContract.View2 {

    private PaymentCardPresenter presenter;
    private DisclosureWebView cardView;

    @Override
    public void setPresenter(Object presenter) {
        // The generic BaseView hands over an Object; anything other than a PaymentCardPresenter
        // throws ClassCastException here.
        attachPresenter((PaymentCardPresenter)presenter);
    }

    public void attachPresenter(PaymentCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(PaymentResources.LayoutIds.paymentCardFragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cardView = view.findViewById(PaymentResources.ViewIds.disclosureWebView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Any presenter set earlier through setPresenter is replaced here, and start() runs after
        // onViewCreated, so cardView is already set for showNoPaymentAccounts.
        attachPresenter(new PaymentCardPresenter(this));
        presenter.start();
    }

    @Override
    public void showProgressDialog() {
        getMBankNavViewModel().showProgress();
    }

    @Override
    public void hideProgressDialog() {
        getMBankNavViewModel().hideProgress();
    }

    /**
     * Updates payment requirement screen to notify user that there are no payment accounts to which they have access.
     */
    @Override
    public void showNoPaymentAccounts() {
        // The localized message, or the English fallback when the key is missing, is wrapped in a
        // single div before it is loaded.
        StringBuffer sb = new StringBuffer()
                .append("<div>").append(Localization.getStringOrDefault("lang.creditcard.payform.nopaymentaccounts",
                        "You do not have any payment accounts available.")).append("</div>");
        cardView.loadHtml(sb.toString());
    }

    /**
     * Shows an error for the given exception.
     */
    @Override
    public void showError(Exception exc) {
        new ErrorHandler().handleError(exc, getActivity(), null);
    }

    /**
     * Shows card selector for current payment requirement
     */
    @Override
    public void showCardSelection(AccountSelectionData selectionData) {
        NavigationHelper.replacePathWithArg("paycard.select.card", getActivity(), selectionData);
    }

    /**
     * Shows the payment form
     */
    @Override
    public void showPaymentForm(ErrorInfo paymentRequirement) {
        NavigationHelper.replacePathWithArg("paycard.form", getActivity(), paymentRequirement);
    }
}
