/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The receipt user's notification alerts (seed key receiptAlerts: by receipt user, the receipt ids
 * under each alert type), which the current user (GET receipts/v1/users/me) carries as "alerts":
 * each type's receipts that the user still has.
 */
final class ReceiptAlerts {

    private ReceiptAlerts() {
    }

    static void addTo(JsonObject me, JsonObject seed, String accessId, Map<String, JsonObject> mine) {
        JsonObject seeded = seed.getAsJsonObject("receiptAlerts").getAsJsonObject(accessId);
        if (seeded == null) {
            return;
        }
        JsonObject alerts = new JsonObject();
        for (Map.Entry<String, JsonElement> type : seeded.entrySet()) {
            JsonArray receipts = new JsonArray();
            for (JsonElement id : type.getValue().getAsJsonArray()) {
                JsonObject receipt = mine.get(id.getAsString());
                if (receipt != null) {
                    receipts.add(receipt);
                }
            }
            alerts.add(type.getKey(), receipts);
        }
        me.add("alerts", alerts);
    }
}
