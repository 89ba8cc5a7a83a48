/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Payees and their payments and the bill-pay enrolment under rest/api/payments/v1/{orgcode}/, and
 * the wallet's cards under rest/api/wallet/v1/{orgcode}/cards, for the signed-on user, from the
 * seed's "payments" key: per username, "enrolled", "payees" (each with its "payments") and "cards".
 */
class Payments {
    private static final String FEATURE = "payments";

    private final StandInServer server;
    /** Each user's data, a copy of the seed that requests change. */
    private final Map<String, JsonObject> users = new HashMap<>();

    Payments(StandInServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("payments").entrySet()) {
            users.put(user.getKey(), user.getValue().getAsJsonObject().deepCopy());
        }
        String base = "rest/api/payments/v1/([^/]+)/";
        server.route("GET", base + "payees", server.withOrg(this::payees));
        server.route("POST", base + "payees", server.withOrg(this::addPayee));
        server.route("GET", base + "payees/([^/]+)/payments", server.withOrg(this::payments));
        server.route("GET", base + "enrollment", server.withOrg(this::enrollment));
        server.route("POST", base + "enrollment", server.withOrg(this::enroll));
        server.route("GET", "rest/api/wallet/v1/([^/]+)/cards", server.withOrg(this::cards));
    }

    /** The signed-on user's data, or null after answering 401. */
    private JsonObject user(Exchange ex) throws IOException {
        SignOn.User user = server.signOn.user(ex);
        if (user == null) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "Your session has ended. Please sign on again.");
            return null;
        }
        return users.computeIfAbsent(user.username, name -> new JsonObject());
    }

    private static JsonArray list(JsonObject data, String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** GET payees: {"payees": [...]}. */
    private void payees(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data != null) {
            JsonObject body = new JsonObject();
            body.add("payees", list(data, "payees"));
            ex.send(200, body);
        }
    }

    /** POST payees {name, accountNumber[, nickname]}: adds it under a new id; 400 without both. */
    private void addPayee(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data == null) {
            return;
        }
        JsonObject payee = ex.json();
        String name = StandInServer.string(payee, "name");
        String account = StandInServer.string(payee, "accountNumber");
        if (name == null || name.isEmpty() || account == null || account.isEmpty()) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Enter the payee's name and your account number there.");
            return;
        }
        payee.addProperty("id", StandInServer.newId());
        payee.add("payments", new JsonArray());
        list(data, "payees").add(payee);
        ex.send(200, payee);
    }

    /** GET payees/{id}/payments: {"payments": [...]}, 404 for a payee the user does not have. */
    private void payments(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data == null) {
            return;
        }
        for (JsonElement payee : list(data, "payees")) {
            if (ex.path(2).equals(StandInServer.string(payee.getAsJsonObject(), "id"))) {
                JsonObject body = new JsonObject();
                body.add("payments", list(payee.getAsJsonObject(), "payments"));
                ex.send(200, body);
                return;
            }
        }
        ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown payee.");
    }

    /** GET enrollment: {"enrolled": true|false}. */
    private void enrollment(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data != null) {
            JsonObject body = new JsonObject();
            body.addProperty("enrolled", data.has("enrolled") && data.get("enrolled").getAsBoolean());
            ex.send(200, body);
        }
    }

    /** POST enrollment: enrols the user in bill pay; {"enrolled": true}. */
    private void enroll(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data != null) {
            data.addProperty("enrolled", true);
            enrollment(ex);
        }
    }

    /** GET cards: {"cards": [...]}, the user's wallet cards. */
    private void cards(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data != null) {
            JsonObject body = new JsonObject();
            body.add("cards", list(data, "cards"));
            ex.send(200, body);
        }
    }
}
