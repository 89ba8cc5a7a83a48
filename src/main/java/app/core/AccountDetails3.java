package app.core;

/**
 * One account as the managed-account service details it.
 */
public class AccountDetails3 extends Account {
}
