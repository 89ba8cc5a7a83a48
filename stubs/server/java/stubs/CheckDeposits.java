/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Check deposits under rest/api/checkdeposit/v1/{orgcode}/deposits into the accounts that
 * {@link Accounts} keeps: a deposit within the account's "checkDepositLimit" (the single limit and
 * what is left of the daily one) with both images of the check credits the account at once and
 * counts against the daily limit; one asked for again by its id is answered as it was made.
 */
class CheckDeposits {
    private static final String FEATURE = "checkdeposit";

    private final StandInServer server;
    /** The deposits made, by id. */
    private final Map<String, JsonObject> deposits = new HashMap<>();

    CheckDeposits(StandInServer server) {
        this.server = server;
        server.route("POST", "rest/api/checkdeposit/v1/([^/]+)/deposits", server.withOrg(this::deposit));
    }

    /**
     * POST deposits {accountId, amount, frontImage, backImage}: {depositId, image (the front)};
     * {accountId, depositId}: that deposit again, if it went into that account of the user's.
     */
    private void deposit(Exchange ex) throws IOException {
        Map<String, JsonObject> accounts = server.accounts.own(ex);
        if (accounts == null) {
            return;
        }
        JsonObject request = ex.json();
        JsonObject account = accounts.get(StandInServer.string(request, "accountId"));
        String depositId = StandInServer.string(request, "depositId");
        if (depositId != null) {
            JsonObject made = deposits.get(depositId);
            if (made == null || account == null || !StandInServer.string(account, "id").equals(StandInServer.string(made, "accountId"))) {
                ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown deposit.");
            } else {
                ex.send(200, answer(made));
            }
            return;
        }
        double amount = request.has("amount") ? request.get("amount").getAsDouble() : 0;
        JsonObject limit = account == null ? null : account.getAsJsonObject("checkDepositLimit");
        String over = limit == null ? null : over(limit, amount);
        if (limit == null) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Choose an account that takes check deposits.");
        } else if (amount <= 0) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Enter an amount greater than zero.");
        } else if (StandInServer.string(request, "frontImage") == null || StandInServer.string(request, "backImage") == null) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Add the front and back images of the check.");
        } else if (over != null) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "The amount is over your " + over + " deposit limit.");
        } else {
            if (limit.has("dailyAmountLimitUsed") || limit.has("dailyAmountLimit")) {
                limit.addProperty("dailyAmountLimitUsed", String.format(Locale.US, "%.2f", used(limit) + amount));
            }
            credit(account, amount);
            request.addProperty("depositId", "CD" + StandInServer.newId());
            deposits.put(StandInServer.string(request, "depositId"), request);
            ex.send(200, answer(request));
        }
    }

    /** The limit that amount is over, "single" or "daily", or null. */
    private static String over(JsonObject limit, double amount) {
        if (limit.has("singleLimit") && amount > limit.get("singleLimit").getAsDouble()) {
            return "single";
        }
        if (limit.has("dailyAmountLimit") && amount > limit.get("dailyAmountLimit").getAsDouble() - used(limit)) {
            return "daily";
        }
        return null;
    }

    private static double used(JsonObject limit) {
        return limit.has("dailyAmountLimitUsed") ? limit.get("dailyAmountLimitUsed").getAsDouble() : 0;
    }

    private static JsonObject answer(JsonObject deposit) {
        JsonObject answer = new JsonObject();
        answer.addProperty("depositId", StandInServer.string(deposit, "depositId"));
        answer.addProperty("image", StandInServer.string(deposit, "frontImage"));
        return answer;
    }

    /** Adds the deposit to both balances and to the account's transactions. */
    private static void credit(JsonObject account, double amount) {
        JsonObject balances = account.getAsJsonObject("balances");
        for (String name : new String[]{"availableBalance", "currentBalance"}) {
            balances.addProperty(name, Math.round((balances.get(name).getAsDouble() + amount) * 100) / 100.0);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", "CD" + StandInServer.newId());
        transaction.addProperty("description", "Mobile Check Deposit");
        transaction.addProperty("date", java.time.LocalDate.now().toString());
        transaction.addProperty("amount", amount);
        transaction.addProperty("type", "CREDIT");
        JsonArray transactions = new JsonArray();
        transactions.add(transaction);
        if (account.has("transactions")) {
            transactions.addAll(account.getAsJsonArray("transactions"));
        }
        account.add("transactions", transactions);
    }
}
