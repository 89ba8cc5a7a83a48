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
 * Payees and their payments, the bill-pay enrolment and credit-card payments (moving money between
 * the accounts that {@link Accounts} keeps) under rest/api/payments/v1/{orgcode}/, and
 * the wallet's cards under rest/api/wallet/v1/{orgcode}/cards, for the signed-on user, from the
 * seed's "payments" key: per username, "enrolled" (with the "accountIds" enrolled), "payees" (each
 * with its "payments") and "cards".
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
        server.route("POST", base + "cardpayments", server.withOrg(this::payCard));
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

    /** GET enrollment: {"enrolled": true|false, "accountIds": the accounts that pay the bills, the default first}. */
    private void enrollment(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data != null) {
            JsonObject body = new JsonObject();
            body.addProperty("enrolled", data.has("enrolled") && data.get("enrolled").getAsBoolean());
            body.add("accountIds", list(data, "accountIds"));
            ex.send(200, body);
        }
    }

    /**
     * POST enrollment {accountIds}: enrols the user in bill pay with those accounts, the first the
     * default; 400 without one, or with one that is not the user's or cannot pay bills.
     */
    private void enroll(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        Map<String, JsonObject> accounts = data == null ? null : server.accounts.own(ex);
        if (accounts == null) {
            return;
        }
        JsonObject request = ex.json();
        JsonArray chosen = request.has("accountIds") ? request.getAsJsonArray("accountIds") : new JsonArray();
        boolean eligible = chosen.size() > 0;
        for (JsonElement id : chosen) {
            JsonObject account = accounts.get(id.getAsString());
            eligible &= account != null && account.has("eligibleForPayment") && account.get("eligibleForPayment").getAsBoolean();
        }
        if (!eligible) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Choose your accounts that can pay bills.");
            return;
        }
        data.addProperty("enrolled", true);
        data.add("accountIds", chosen);
        enrollment(ex);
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

    /**
     * POST cardpayments {fromAccount: {id}, toAccount: {id}, amount}: pays the credit card from the
     * other account today, if the amount is above zero and within that account's available balance.
     */
    private void payCard(Exchange ex) throws IOException {
        Map<String, JsonObject> accounts = server.accounts.own(ex);
        if (accounts == null) {
            return;
        }
        JsonObject payment = ex.json();
        JsonObject from = account(accounts, payment, "fromAccount");
        JsonObject to = account(accounts, payment, "toAccount");
        double amount = payment.has("amount") ? payment.get("amount").getAsDouble() : 0;
        if (from == null || to == null || !"creditcard".equals(StandInServer.string(to, "accountType"))) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Choose a card and an account to pay from.");
        } else if (amount <= 0) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Enter an amount greater than zero.");
        } else if (amount > from.getAsJsonObject("balances").get("availableBalance").getAsDouble()) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "The amount is more than the available balance of "
                    + StandInServer.string(from, "displayName") + ".");
        } else {
            JsonObject record = new JsonObject();
            record.addProperty("referenceNumber", "PC" + StandInServer.newId());
            record.addProperty("fromAccountDisplayName", StandInServer.string(from, "displayName"));
            record.addProperty("toAccountDisplayName", StandInServer.string(to, "displayName"));
            record.addProperty("transferDate", java.time.LocalDate.now().toString());
            Transfers.move(from, -amount, record);
            Transfers.move(to, amount, record);
            payment.addProperty("success", true);
            ex.send(200, payment);
        }
    }

    private static JsonObject account(Map<String, JsonObject> accounts, JsonObject payment, String key) {
        return payment.has(key) ? accounts.get(StandInServer.string(payment.getAsJsonObject(key), "id")) : null;
    }
}
