/*
 * Declares the two sides of a screen flow. The nested view interface lists what a controller can
 * read from the screen (input text, validity, selected account, view state) and what it can make
 * the screen show or do (messages, dialogs, receipts, progress, enabled buttons, navigation). The
 * outer methods are the actions the screen can trigger on that controller. Several actions take an
 * Android Context because they show UI or open other screens.
 */
package app.core;

import android.content.Context;

import java.util.List;

public interface MfaFlowContract {

    /**
     * Extends BaseView with FlowController as its type argument. Getters pull user input and state
     * out of the screen, and the remaining methods push results back into it.
     */
    interface MfaView extends BaseView<FlowController> {
        void updateView();

        void closeScreen();

        void applyConfig(ConfigItem item);

        boolean isInputValid();

        Account getSelectedAccount();

        ClickOwner getClickOwner();

        String getInputText();

        void setTitle(String label);

        void showErrorMessage(String message);

        void showMessage(String message);

        ViewState getViewState();

        void showDialog(Context context, DisplayText text);

        void showError(Exception error);

        List<Account> getAccounts();

        void setSelectedAccount(Account accountSelected);

        void showAccount(Account account);

        void refreshAccounts();

        void showReceipt(ReceiptDetail receiptDetail);

        void onTokenReceived(TokenResponse tokenResponse);

        void setSsn(String ssn);

        void showHelp(Context context);

        void setDisplayText(DisplayText text);

        void showAgreement(Agreement agreement);

        void setSubmitEnabled(boolean enabled);

        void onResponse(ServiceResponse response);

        void showSuccess();

        void resetInput();

        void navigateBack();

        void setContinueEnabled(boolean enabled);

        void setWithdrawEnabled(boolean withdrawEnabled);

        void showProgressDialog();

        void hideProgressDialog();
    }

    /**
     * The two account helpers return text for a given Account.
     */
    String getAccountLabel(Account account);

    String getAccountNumber(Account account);

    void init();

    void cancel();

    void submit();

    void refresh();

    void stop();

    void loadAccounts();

    void putValue(String key, Object value);

    void handleError(Context context, Exception e);

    void openHelp(Context context);

    void openSettings(Context context);

    void startEnrollment(Context context);

    void onAgreementAccepted();

    void verify();

    void onAgreementDeclined();

    void resendToken();

    void start();

    void requestToken();

    /**
     * Takes the same Context and exception as handleError, plus the ViewState the screen reports
     * through getViewState.
     */
    void handleErrorWithState(Context context, Exception error, ViewState viewState);


    /**
     * Receives whether the failure was a request error and returns a boolean.
     */
    boolean shouldRetry(boolean isRequestError);

}
