/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The card data that device validation checks: each account's PIN, or a credit card's CVV, from
 * the seed's "deviceValidation" (account id to {"pin": ..} or {"cvv": ..}). SignOn runs the
 * challenge steps (process stepup_challenge_mbank) against it.
 */
class DeviceValidation {
    static final int WRONG_CHALLENGE = 1010;

    private final JsonObject cards;

    DeviceValidation(StandInServer server) {
        cards = server.seed.getAsJsonObject("deviceValidation");
    }

    /** The input that validates with account by type (PIN or CVV), or null when it can't. */
    String input(String account, String type) {
        JsonObject card = account == null ? null : cards.getAsJsonObject(account);
        String input = type == null ? null : type.toLowerCase();
        return card != null && card.has(input) ? input : null;
    }

    /** Whether form holds the account's right PIN or CVV. */
    boolean matches(String account, String type, Map<String, String> form) {
        String input = input(account, type);
        JsonElement expected = input == null ? null : cards.getAsJsonObject(account).get(input);
        return expected != null && expected.getAsString().equals(form.get(input));
    }
}
