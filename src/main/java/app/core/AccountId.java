package app.core;

/**
 * The account whose deposit history the deposit service's history call asks for; no screen makes
 * it yet.
 */
public class AccountId {
}
