/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The emails that reached the receipt user's inbox through their email accounts (seed key
 * receiptEmails, by receipt user), under receipts/v1/: listed by classification and status,
 * reclassified (an email made a receipt becomes one of the user's receipts, from its sender, date
 * and total, at once), and deleted.
 */
class ReceiptEmails {
    private static final String BASE = "receipts/v1/";

    private final StandInServer server;
    private final JsonObject emails;

    ReceiptEmails(StandInServer server) {
        this.server = server;
        emails = server.seed.getAsJsonObject("receiptEmails").deepCopy();
        server.route("GET", BASE + "emails", this::list);
        server.route("PUT", BASE + "emails/([^/]+)", this::classify);
        server.route("DELETE", BASE + "emails/([^/]+)", this::delete);
    }

    /** The user's emails, or null (and 401 sent) without a valid receipt token. */
    private JsonArray mine(Exchange ex) throws IOException {
        JsonObject user = server.receipts.userOf(ex);
        if (user == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
            return null;
        }
        String accessId = StandInServer.string(user, "accessID");
        if (!emails.has(accessId)) {
            emails.add(accessId, new JsonArray());
        }
        return emails.getAsJsonArray(accessId);
    }

    private static JsonObject find(JsonArray mine, String id) {
        for (JsonElement email : mine) {
            if (id.equals(StandInServer.string(email.getAsJsonObject(), "id"))) {
                return email.getAsJsonObject();
            }
        }
        return null;
    }

    /** GET emails?limit&offset&classification&status: {emails}, those of that classification and status. */
    private void list(Exchange ex) throws IOException {
        JsonArray mine = mine(ex);
        if (mine == null) {
            return;
        }
        JsonArray matching = new JsonArray();
        for (JsonElement element : mine) {
            JsonObject email = element.getAsJsonObject();
            if (ex.query("classification").equals(StandInServer.string(email, "classification"))
                    && ex.query("status").equals(StandInServer.string(email, "status"))) {
                matching.add(email);
            }
        }
        int offset = Integer.parseInt(ex.query("offset"));
        int limit = Integer.parseInt(ex.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < matching.size() && i < offset + limit; i++) {
            page.add(matching.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("emails", page);
        ex.send(200, answer);
    }

    /**
     * PUT emails/{id}?timeout {classification}: the email reclassified; made a receipt, it becomes
     * one of the user's receipts and the answer is {transactionStatus} with the new receipt's id.
     */
    private void classify(Exchange ex) throws IOException {
        JsonArray mine = mine(ex);
        if (mine == null) {
            return;
        }
        JsonObject email = find(mine, ex.path(1));
        if (email == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown email.");
            return;
        }
        String classification = StandInServer.string(ex.json(), "classification");
        email.addProperty("classification", classification);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", StandInServer.newId());
        transaction.addProperty("status", "completed");
        JsonArray made = new JsonArray();
        if ("receipt".equals(classification)) {
            JsonObject receipt = Receipts.add(server.receipts.receiptsOf(ex), email.get("date"),
                    email.get("sender"), email.get("total"));
            receipt.add("currencyCode", email.get("currencyCode"));
            JsonObject item = new JsonObject();
            item.add("id", receipt.get("id"));
            made.add(item);
        }
        transaction.add("receiptList", made);
        JsonObject answer = new JsonObject();
        answer.add("transactionStatus", transaction);
        ex.send(200, answer);
    }

    /** DELETE emails/{id}: the email is gone. */
    private void delete(Exchange ex) throws IOException {
        JsonArray mine = mine(ex);
        if (mine == null) {
            return;
        }
        JsonObject email = find(mine, ex.path(1));
        if (email == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown email.");
            return;
        }
        mine.remove(email);
        ex.send(200, new JsonObject());
    }
}
