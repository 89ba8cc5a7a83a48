/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The receipt server's folder contents as the SDK's folder screens call them, under receipts/v1/:
 * receipts added to and taken out of a folder, several folders deleted at once, and the user's
 * email accounts (seeded under "emailAccounts", by receipt user), each filing into a folder, and
 * new ones. The
 * folders and receipts are the signed-in receipt user's, as {@link Receipts} keeps them.
 */
class ReceiptFolders {
    private static final String BASE = "receipts/v1/";

    private final StandInServer server;
    private final JsonObject accounts;

    ReceiptFolders(StandInServer server) {
        this.server = server;
        accounts = server.seed.getAsJsonObject("emailAccounts").deepCopy();
        server.route("POST", BASE + "folders/([^/]+)/receipts", ex -> fileReceipts(ex, true));
        server.route("DELETE", BASE + "folders/([^/]+)/receipts", ex -> fileReceipts(ex, false));
        server.route("DELETE", BASE + "folders", this::deleteFolders);
        server.route("GET", BASE + "accounts", this::accounts);
        server.route("POST", BASE + "accounts", this::createAccount);
    }

    /**
     * The folder with the count of the receipts in it and their totals by currency
     * ({currencyCode, count, displayAmount}, by currency code).
     */
    static JsonObject summary(JsonObject folder, Collection<JsonObject> receipts) {
        String id = StandInServer.string(folder, "id");
        Map<String, BigDecimal> sums = new TreeMap<>();
        Map<String, Integer> counts = new TreeMap<>();
        int count = 0;
        for (JsonObject receipt : receipts) {
            if (receipt.has("folders") && receipt.getAsJsonArray("folders").contains(new JsonPrimitive(id))) {
                count++;
                String currency = StandInServer.string(receipt, "currencyCode");
                BigDecimal grand = receipt.getAsJsonObject("total").get("grand").getAsBigDecimal();
                sums.merge(currency, grand, BigDecimal::add);
                counts.merge(currency, 1, Integer::sum);
            }
        }
        JsonArray totals = new JsonArray();
        for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
            JsonObject total = new JsonObject();
            total.addProperty("currencyCode", sum.getKey());
            total.addProperty("count", counts.get(sum.getKey()));
            total.addProperty("displayAmount", sum.getKey() + " " + sum.getValue().setScale(2, BigDecimal.ROUND_HALF_UP));
            totals.add(total);
        }
        JsonObject summary = folder.deepCopy();
        summary.addProperty("count", count);
        summary.add("totals", totals);
        return summary;
    }

    /** The time now as the receipt server writes it. */
    static String now() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(new Date());
    }

    /** POST or DELETE folders/{id}/receipts {receiptIDs}: files the receipts into the folder, or out. */
    private void fileReceipts(Exchange ex, boolean add) throws IOException {
        Map<String, JsonObject> folders = server.receipts.foldersOf(ex);
        Map<String, JsonObject> receipts = server.receipts.receiptsOf(ex);
        if (folders == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
            return;
        }
        JsonObject folder = folders.get(ex.path(1));
        if (folder == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown folder.");
            return;
        }
        JsonPrimitive id = new JsonPrimitive(ex.path(1));
        for (JsonElement receiptId : ex.json().getAsJsonArray("receiptIDs")) {
            JsonObject receipt = receipts.get(receiptId.getAsString());
            if (receipt == null) {
                continue;
            }
            if (!receipt.has("folders")) {
                receipt.add("folders", new JsonArray());
            }
            JsonArray in = receipt.getAsJsonArray("folders");
            if (add && !in.contains(id)) {
                in.add(id);
            } else if (!add) {
                in.remove(id);
            }
        }
        folder.addProperty("updatedAt", now());
        ex.send(200, new JsonObject());
    }

    /** DELETE folders {folders, delete_receipts}: removes those folders, and their receipts if asked. */
    private void deleteFolders(Exchange ex) throws IOException {
        Map<String, JsonObject> folders = server.receipts.foldersOf(ex);
        if (folders == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
            return;
        }
        JsonObject body = ex.json();
        Set<JsonElement> gone = new HashSet<>();
        body.getAsJsonArray("folders").forEach(gone::add);
        gone.forEach(id -> folders.remove(id.getAsString()));
        if (body.has("delete_receipts") && body.get("delete_receipts").getAsBoolean()) {
            server.receipts.receiptsOf(ex).values().removeIf(receipt -> receipt.has("folders")
                    && receipt.getAsJsonArray("folders").asList().stream().anyMatch(gone::contains));
        }
        ex.send(200, new JsonObject());
    }

    /** GET accounts: the user's email accounts, each with the folder it files into. */
    private void accounts(Exchange ex) throws IOException {
        JsonObject user = server.receipts.userOf(ex);
        if (user == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
            return;
        }
        JsonArray mine = accounts.getAsJsonArray(StandInServer.string(user, "accessID"));
        ex.send(200, mine == null ? new JsonArray() : mine);
    }

    /**
     * POST accounts {emailAddress, provider, authCode, expenseType, notes, and folder or
     * createFolder}: the new account, filing into that folder, or into the folder of the
     * createFolder name, made where the user has none; 409 when the user has the address already.
     */
    private void createAccount(Exchange ex) throws IOException {
        JsonObject user = server.receipts.userOf(ex);
        if (user == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
            return;
        }
        JsonObject body = ex.json();
        String address = StandInServer.string(body, "emailAddress");
        String accessId = StandInServer.string(user, "accessID");
        if (!accounts.has(accessId)) {
            accounts.add(accessId, new JsonArray());
        }
        JsonArray mine = accounts.getAsJsonArray(accessId);
        for (JsonElement account : mine) {
            if (address.equalsIgnoreCase(StandInServer.string(account.getAsJsonObject(), "emailAddress"))) {
                ex.error(409, "receipts", Exchange.BAD_REQUEST, "Email account already exists");
                return;
            }
        }
        String folderId = StandInServer.string(body, "folder");
        String folderName = StandInServer.string(body, "createFolder");
        if (folderId == null && folderName != null) {
            Map<String, JsonObject> folders = server.receipts.foldersOf(ex);
            for (JsonObject folder : folders.values()) {
                if (folderName.equalsIgnoreCase(StandInServer.string(folder, "name"))) {
                    folderId = StandInServer.string(folder, "id");
                }
            }
            if (folderId == null) {
                folderId = StandInServer.newId();
                JsonObject folder = new JsonObject();
                folder.addProperty("id", folderId);
                folder.addProperty("name", folderName);
                folder.addProperty("color", "2E7D32");
                folder.addProperty("updatedAt", now());
                folders.put(folderId, folder);
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", StandInServer.newId());
        account.addProperty("emailAddress", address);
        account.add("expenseType", body.get("expenseType"));
        account.addProperty("folder", folderId);
        account.add("notes", body.get("notes"));
        account.addProperty("lastForwardSyncStatus", "pending");
        account.addProperty("lastBackwardSyncStatus", "pending");
        mine.add(account);
        ex.send(200, account);
    }
}
