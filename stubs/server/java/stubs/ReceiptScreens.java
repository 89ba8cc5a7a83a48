/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The receipt server's receipt lists as the SDK's screens call them, under receipts/v1/: the
 * lookup of currencies, and the user's receipts, narrowed by the search criteria of a receipt
 * filter. Seeded from "sdkReceipts" (receipts and currencies).
 */
class ReceiptScreens {
    static final String BASE = "receipts/v1/";
    private static final String[] CRITERIA = {"folder", "currencyCode", "categories", "tenderType", "reminders",
            "expenseType", "dateFrom", "dateTo"};

    private final JsonArray receipts;
    private final JsonArray currencies;

    ReceiptScreens(StandInServer server) {
        JsonObject seed = server.seed.getAsJsonObject("sdkReceipts");
        receipts = seed.getAsJsonArray("receipts");
        currencies = new JsonArray();
        for (JsonElement code : seed.getAsJsonArray("currencies")) {
            JsonObject currency = new JsonObject();
            currency.add("code", code);
            currencies.add(currency);
        }
        server.route("GET", BASE + "lookups/currencies", ex -> ex.send(200, currencies));
        server.route("GET", BASE + "receipts", this::receipts);
    }

    /**
     * GET receipts?criteria: the receipts that match every criterion given. Lists are
     * comma-separated; dates are yyyy-MM-dd and inclusive; expense type "none" matches all.
     */
    private void receipts(Exchange ex) throws IOException {
        Map<String, String> criteria = new HashMap<>();
        for (String name : CRITERIA) {
            if (ex.query(name) != null) {
                criteria.put(name, ex.query(name));
            }
        }
        JsonArray matching = new JsonArray();
        for (JsonElement element : receipts) {
            if (matches(element.getAsJsonObject(), criteria)) {
                matching.add(element);
            }
        }
        ex.send(200, matching);
    }

    static boolean matches(JsonObject receipt, Map<String, String> criteria) {
        String date = StandInServer.string(receipt, "receiptDate");
        String expenseType = criteria.get("expenseType");
        return within(receipt, "folders", criteria.get("folder"))
                && within(receipt, "currencyCode", criteria.get("currencyCode"))
                && within(receipt, "category", criteria.get("categories"))
                && within(receipt, "tenderType", criteria.get("tenderType"))
                && within(receipt, "reminders", criteria.get("reminders"))
                && (expenseType == null || "none".equals(expenseType)
                        || expenseType.equals(StandInServer.string(receipt, "expenseType")))
                && (criteria.get("dateFrom") == null || date.compareTo(criteria.get("dateFrom")) >= 0)
                && (criteria.get("dateTo") == null || date.compareTo(criteria.get("dateTo")) <= 0);
    }

    /** Whether the receipt's value (or one of its values) is among the comma-separated wanted ones. */
    private static boolean within(JsonObject receipt, String name, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        Set<String> accepted = new HashSet<>(Arrays.asList(wanted.split(",")));
        JsonElement value = receipt.get(name);
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (accepted.contains(item.getAsString())) {
                    return true;
                }
            }
            return false;
        }
        return accepted.contains(value.getAsString());
    }
}
