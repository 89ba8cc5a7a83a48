package app.core;

/**
 * The kinds of account, and of account data, that an account request names.
 */
public enum AccountType {
    balance, external, activity, checking, creditcard, transfer, billpay, checkdeposit
}
