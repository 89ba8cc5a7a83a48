/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The signed-on user's accounts, seeded under "accounts" by user name, with their balances and
 * transactions: the statements API's account list (rest/api/statements/v1/{orgcode}/accounts).
 */
class Accounts {
    private static final String FEATURE = "accounts";

    private final StandInServer server;
    /** Each user's accounts by id, in seed order. */
    private final Map<String, Map<String, JsonObject>> accounts = new LinkedHashMap<>();

    Accounts(StandInServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("accounts").entrySet()) {
            Map<String, JsonObject> own = new LinkedHashMap<>();
            for (JsonElement account : user.getValue().getAsJsonArray()) {
                own.put(StandInServer.string(account.getAsJsonObject(), "id"), account.getAsJsonObject().deepCopy());
            }
            accounts.put(user.getKey(), own);
        }
        server.seed.getAsJsonObject("configuration").getAsJsonObject("properties")
                .addProperty("mbank.statements.api.url", server.url() + "rest/api/statements/v1/");
        server.route("GET", "rest/api/statements/v1/([^/]+)/accounts", server.withOrg(this::statementAccounts));
    }

    /** The signed-on user's accounts by id, or null (after answering 401) when no one is signed on. */
    Map<String, JsonObject> own(Exchange ex) throws IOException {
        SignOn.User user = server.signOn.user(ex);
        if (user == null) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "Please sign on again.");
            return null;
        }
        return accounts.computeIfAbsent(user.username, name -> new LinkedHashMap<>());
    }

    /** An account as the app reads it: balances become formatted details. */
    static JsonObject view(JsonObject account) {
        JsonObject view = account.deepCopy();
        view.remove("transactions");
        view.remove("balances");
        JsonArray details = new JsonArray();
        JsonObject balances = account.getAsJsonObject("balances");
        if (balances != null) {
            for (Map.Entry<String, JsonElement> balance : balances.entrySet()) {
                details.add(detail(balance.getKey(), money(balance.getValue().getAsDouble())));
            }
        }
        JsonObject seeded = account.getAsJsonObject("details");
        if (seeded != null) {
            for (Map.Entry<String, JsonElement> entry : seeded.entrySet()) {
                details.add(detail(entry.getKey(), entry.getValue().getAsString()));
            }
            view.remove("details");
        }
        JsonObject holder = new JsonObject();
        holder.add("details", details);
        view.add("detail", holder);
        return view;
    }

    static String money(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    private static JsonObject detail(String name, String value) {
        JsonObject detail = new JsonObject();
        detail.addProperty("name", name);
        detail.addProperty("value", value);
        return detail;
    }

    /** GET statements accounts: {"accounts": [{id, name}]} for the signed-on user. */
    private void statementAccounts(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject account : own.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", StandInServer.string(account, "id"));
            item.addProperty("name", StandInServer.string(account, "displayName"));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("accounts", list);
        ex.send(200, body);
    }
}
