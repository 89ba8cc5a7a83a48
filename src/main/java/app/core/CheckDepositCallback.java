/*
 * Declares result, cancel and loaded callbacks, plus a nested Listener view contract that reports
 * errors, loaded account lists, completion and ErrorInfo.
 */
package app.core;

import java.util.List;

public interface CheckDepositCallback {
    void onResult(Account account, List<Account> accountItems);

    void onCancel();

    void onLoaded();

    interface Listener extends BaseView<CheckDepositParams> {

        void onError(Exception error);

        void onItemsLoaded(List<Account> accountItems);

        void onComplete();

        void onAccount(ErrorInfo account);
    }
}
