package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One of the signed-on user's accounts as the accounts service returns it: its name, number and
 * type, its details (balances and other named values) and the ids of the accounts linked to it.
 */
public class Account {
    /** Stands for an account number that is not available. */
    public static final String NO_NUMBER = "-.-";

    private String id;
    private String displayName;
    private String number;
    private String accountType;
    private boolean active;
    private boolean eligibleForPayment;
    private boolean exempt;
    private AccountDetails detail;
    private Map<String, Boolean> attributes;
    private List<String> linkedAccountIds;
    private com.lanmetec.mbank.account.model.CheckDepositLimit checkDepositLimit;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The given account's number, or "-.-" when it has none.
     */
    public String getNumberText(Account account) {
        return account.number == null || account.number.isEmpty() ? NO_NUMBER : account.number;
    }

    public String getAccountType() {
        return accountType;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEligibleForPayment() {
        return eligibleForPayment;
    }

    public boolean isExempt() {
        return exempt;
    }

    public AccountDetails getDetail() {
        return detail;
    }

    /**
     * The detail of that key, or null when the account has none.
     */
    public AccountDetail getDetail(String key) {
        if (detail != null && detail.getDetails() != null) {
            for (AccountDetail entry : detail.getDetails()) {
                if (key.equals(entry.getKey())) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * The attribute of that name, or null when the account does not say.
     */
    public Boolean getBooleanAttribute(String name) {
        return attributes == null ? null : attributes.get(name);
    }

    public List<String> getLinkedAccountIds() {
        if (linkedAccountIds == null) {
            linkedAccountIds = new ArrayList<String>();
        }
        return linkedAccountIds;
    }

    public com.lanmetec.mbank.account.model.CheckDepositLimit getCheckDepositLimit() {
        return checkDepositLimit;
    }
}
