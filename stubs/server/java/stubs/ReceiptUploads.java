/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The receipt server's uploads, under receipts/v1/: a receipt image posted by the SDK becomes a
 * receipt of the signed-in receipt user, dated the day of the upload, with the bank transaction
 * id it was sent for, under a receipt transaction whose status the SDK then long-polls. This
 * stand-in reads no text from the image, so the receipt's merchant is "New receipt" and its total
 * 0 until the user edits them.
 */
class ReceiptUploads {
    private static final String BASE = "receipts/v1/";

    private final StandInServer server;
    /** Receipt transactions by id: {id, status, receiptList: [{id}]}. */
    private final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();

    ReceiptUploads(StandInServer server) {
        this.server = server;
        server.route("POST", BASE + "receipts", this::upload);
        server.route("GET", BASE + "transactions/([^/]+)", this::transaction);
    }

    /**
     * POST receipts?externalAccountTransactionId, the image as the body: the receipt transaction
     * that made the new receipt; 400 when the body is not an image.
     */
    private void upload(Exchange ex) throws IOException {
        Map<String, JsonObject> mine = server.receipts.receiptsOf(ex);
        if (mine == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
            return;
        }
        if (ImageIO.read(new ByteArrayInputStream(ex.bytes())) == null) {
            ex.error(400, "receipts", Exchange.BAD_REQUEST, "The upload is not an image.");
            return;
        }
        JsonObject receipt = new JsonObject();
        receipt.addProperty("id", StandInServer.newId());
        receipt.addProperty("receiptDate", LocalDate.now().toString());
        JsonObject merchant = new JsonObject();
        merchant.addProperty("name", "New receipt");
        receipt.add("merchant", merchant);
        JsonObject total = new JsonObject();
        total.addProperty("grand", 0);
        receipt.add("total", total);
        receipt.addProperty("externalAccountTransactionId", ex.query("externalAccountTransactionId"));
        receipt.add("folders", new JsonArray());
        mine.put(StandInServer.string(receipt, "id"), receipt);

        JsonObject item = new JsonObject();
        item.add("id", receipt.get("id"));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", StandInServer.newId());
        transaction.addProperty("status", "completed");
        transaction.add("receiptList", new JsonArray());
        transaction.getAsJsonArray("receiptList").add(item);
        transactions.put(StandInServer.string(transaction, "id"), transaction);
        ex.send(200, transaction);
    }

    /** GET transactions/{id}?timeout: the receipt transaction's status (done at once here). */
    private void transaction(Exchange ex) throws IOException {
        JsonObject transaction = transactions.get(ex.path(1));
        if (transaction == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown receipt transaction.");
        } else {
            ex.send(200, transaction);
        }
    }
}
