package app.core;

/**
 * Asks for the signed-on user's accounts that have statements.
 */
public class GetAccountsRequest {
}
