/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

/**
 * What a receipt's detail screens ask the receipt server for, under receipts/v1/: the merchant's
 * info, barcodes and top bar and the possible duplicates that a receipt's detail carries, and deleting receipts. A
 * duplicate is another of the user's receipts from the same merchant, on the same date and for the
 * same total, that neither was kept anyway. Receipts are moved into a folder too.
 */
class ReceiptDetails {
    private final StandInServer server;

    ReceiptDetails(StandInServer server) {
        this.server = server;
        server.route("DELETE", ReceiptScreens.BASE + "receipts", this::delete);
        server.route("POST", ReceiptScreens.BASE + "folders/([^/]+)/receipts", this::addToFolder);
        server.route("POST", ReceiptScreens.BASE + "folders/([^/]+)/receipts", this::addToFolder);
    }

    /** Adds the receipt's merchant info and its possible duplicates (itself first) to its detail. */
    static void addTo(JsonObject detail, Map<String, JsonObject> mine, JsonObject receipt) {
        detail.add("merchantInfo", receipt.get("merchantInfo"));
        detail.add("barcodes", receipt.get("barcodes"));
        detail.add("topBar", receipt.get("topBar"));
        JsonArray duplicates = new JsonArray();
        duplicates.add(receipt);
        for (JsonObject other : mine.values()) {
            if (other != receipt && !keptAnyway(receipt) && !keptAnyway(other) && sameAs(receipt, other)) {
                duplicates.add(other);
            }
        }
        detail.add("duplicates", duplicates.size() > 1 ? duplicates : new JsonArray());
    }

    private static boolean keptAnyway(JsonObject receipt) {
        return "keep_anyway".equals(StandInServer.string(receipt, "duplicateStatus"));
    }

    private static boolean sameAs(JsonObject receipt, JsonObject other) {
        return Objects.equals(StandInServer.string(receipt, "receiptDate"), StandInServer.string(other, "receiptDate"))
                && Objects.equals(receipt.get("merchant"), other.get("merchant"))
                && Objects.equals(receipt.get("total"), other.get("total"));
    }

    /** DELETE receipts?ids=a,b: the user's receipts of those ids are gone. */
    private void delete(Exchange ex) throws IOException {
        Map<String, JsonObject> mine = server.receipts.receiptsOf(ex);
        String ids = ex.query("ids");
        if (mine == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
            return;
        }
        if (ids == null || ids.isEmpty()) {
            ex.error(400, "receipts", Exchange.NOT_FOUND, "No receipts given.");
            return;
        }
        for (String id : ids.split(",")) {
            mine.remove(id);
        }
        ex.send(200, new JsonObject());
    }

    /** POST folders/{id}/receipts {receiptIDs}: those of the user's receipts are in the folder too. */
    private void addToFolder(Exchange ex) throws IOException {
        Map<String, JsonObject> mine = server.receipts.receiptsOf(ex);
        if (mine == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
            return;
        }
        JsonPrimitive folder = new JsonPrimitive(ex.path(1));
        for (JsonElement id : ex.json().getAsJsonArray("receiptIDs")) {
            JsonObject receipt = mine.get(id.getAsString());
            if (receipt != null && !receipt.getAsJsonArray("folders").contains(folder)) {
                receipt.getAsJsonArray("folders").add(folder);
            }
        }
        ex.send(200, new JsonObject());
    }
}
