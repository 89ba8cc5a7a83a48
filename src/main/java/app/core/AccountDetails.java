package app.core;

import java.util.List;

/**
 * An account's named values: balances and the like.
 */
public class AccountDetails {
    private List<AccountDetail> details;

    public List<AccountDetail> getDetails() {
        return details;
    }
}
