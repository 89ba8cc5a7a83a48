/*
 * Lazily created shared instance that passes an account's id to a callback, or null when the
 * account is missing. A null callback is ignored.
 */
package app.core;

public class ResultNotifier {
    private static ResultNotifier instance;

    public static ResultNotifier getInstance() {
        if (instance == null) {
            instance = new ResultNotifier();
        }
        return instance;
    }

    public void deliver(ResultCallback resultCallback, Account account) {
        if (resultCallback != null) {
            if (account != null) {
                resultCallback.onResult(account.getId());
            } else {
                resultCallback.onResult(null);
            }
        }
    }
}
