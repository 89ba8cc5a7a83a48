package app.core;

/**
 * An account whose documents the documents screen lists.
 */
public interface StatementsAccount {
    String getAccountNumber();
}
