package app.core;

import java.util.List;

/**
 * Decides whether a list of accounts offers one that a feature can use.
 */
public abstract class AccountFilterBase {

    public abstract boolean hasEligibleAccount(List<Account> accounts);
}
