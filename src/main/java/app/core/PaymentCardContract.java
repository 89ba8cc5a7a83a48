/*
 * Contract between the payment-card presenter and its view: the presenter side only exposes
 * start(), and the view exposes progress, error, no-accounts, card-selection and payment-form
 * states.
 */
package app.core;

public interface PaymentCardContract {

    void start();

    interface View2 extends BaseView<Object> {

        void showProgressDialog();

        void hideProgressDialog();

        void showNoPaymentAccounts();

        void showError(Exception exc);

        void showCardSelection(AccountSelectionData selectionData);

        void showPaymentForm(ErrorInfo paymentRequirement);
    }
}
