/*
 * Fetches the user's checking and credit-card accounts asynchronously and sorts them into accounts
 * that may pay and cards. With no account that may pay, it tells the view so. Otherwise it stores
 * a new PaymentRequest in the flow and shows the card selection, where the picker later peeks that
 * request to set the card.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a credit-card payment: with no account to pay from, the view says so; else the user's
 * cards are offered, and the payment that the form builds is kept in the flow.
 */
public class PaymentCardPresenter implements PaymentCardContract {
    private final PaymentCardContract.View2 view;

    public PaymentCardPresenter(PaymentCardContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The progress dialog is hidden in both callbacks.
        view.showProgressDialog();
        AccountRequest request = new AccountRequest();
        request.addAccountType(AccountType.checking.toString());
        request.addAccountType(AccountType.creditcard.toString());
        PluginRegistry.getInstance().getPlugin(AsyncWorkRepository.class).getTagsAsync(request, new Callback2<List<Account>>() {
            @Override
            public void onSuccess(List<Account> accounts) {
                view.hideProgressDialog();
                List<Account> from = new ArrayList<Account>();
                List<Account> cards = new ArrayList<Account>();
                PaymentAccountFilter filter = new PaymentAccountFilter();
                for (Account account : accounts) {
                    // Eligibility is checked one account at a time by wrapping each in a one-item
                    // list. An account can land in both lists when it is eligible and is also a
                    // card.
                    if (filter.hasEligibleAccount(java.util.Collections.singletonList(account))) {
                        from.add(account);
                    }
                    if (AccountType.creditcard.toString().equals(account.getAccountType())) {
                        cards.add(account);
                    }
                }
                // Stops before storing any request; an empty card list still goes on to the
                // selection.
                if (from.isEmpty()) {
                    view.showNoPaymentAccounts();
                    return;
                }
                // Stored under CREDIT_CARD_FLOW so the picker's SELECT_CARD step can fetch it.
                // With exactly one eligible account, the request already has it as the from
                // account.
                NavigationHelper.putValue(PaymentFlowKeys.CREDIT_CARD_FLOW, new PaymentRequest(from));
                view.showCardSelection(new AccountSelectionData(cards, null, null));
            }

            @Override
            public void onError(Exception e) {
                view.hideProgressDialog();
                view.showError(e);
            }
        });
    }
}
