/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
 * 0 until the user edits them. A receipt's original image is the uploaded one, or for a receipt
 * that came otherwise (the seeded ones) a plain white slip.
 */
class ReceiptUploads {
    private static final String BASE = "receipts/v1/";

    private final StandInServer server;
    /** Receipt transactions by id: {id, status, receiptList: [{id}]}. */
    private final Map<String, JsonObject> transactions = new ConcurrentHashMap<>();
    /** The uploaded images by receipt id. */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    ReceiptUploads(StandInServer server) {
        this.server = server;
        server.route("POST", BASE + "receipts", this::upload);
        server.route("GET", BASE + "transactions/([^/]+)", this::transaction);
        server.route("GET", BASE + "receipts/([^/]+)/image", this::image);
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
        byte[] image = ex.bytes();
        if (ImageIO.read(new ByteArrayInputStream(image)) == null) {
            ex.error(400, "receipts", Exchange.BAD_REQUEST, "The upload is not an image.");
            return;
        }
        JsonObject receipt = Receipts.add(mine, new JsonPrimitive(LocalDate.now().toString()),
                new JsonPrimitive("New receipt"), new JsonPrimitive(0));
        receipt.addProperty("externalAccountTransactionId", ex.query("externalAccountTransactionId"));
        images.put(StandInServer.string(receipt, "id"), image);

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

    /**
     * How the receipt's screens show it: its merchant's top bar (or a white one with the
     * merchant's name), dark menu icons on a light bar, and the address of its original image.
     */
    JsonObject display(JsonObject receipt) {
        JsonObject topBar = receipt.getAsJsonObject("topBar");
        if (topBar == null) {
            topBar = new JsonObject();
            topBar.addProperty("color", "FFFFFF");
            topBar.addProperty("text", StandInServer.string(receipt.getAsJsonObject("merchant"), "name"));
            topBar.addProperty("textColor", "212121");
        }
        Color bar = Color.decode("#" + StandInServer.string(topBar, "color"));
        JsonObject header = new JsonObject();
        header.add("topBar", topBar);
        JsonObject menu = new JsonObject();
        menu.addProperty("buttonDark", bar.getRed() * 299 + bar.getGreen() * 587 + bar.getBlue() * 114 > 128000);
        JsonObject display = new JsonObject();
        display.add("header", header);
        display.add("menu", menu);
        display.addProperty("originalImageUrl", server.url() + BASE + "receipts/" + StandInServer.string(receipt, "id") + "/image");
        return display;
    }

    /** GET receipts/{id}/image: the receipt's original image, as PNG or as it was uploaded. */
    private void image(Exchange ex) throws IOException {
        Map<String, JsonObject> mine = server.receipts.receiptsOf(ex);
        JsonObject receipt = mine == null ? null : mine.get(ex.path(1));
        if (receipt == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown receipt.");
            return;
        }
        byte[] image = images.get(ex.path(1));
        if (image == null) {
            BufferedImage slip = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = slip.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, slip.getWidth(), slip.getHeight());
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(slip, "png", png);
            image = png.toByteArray();
        }
        ex.send(200, image);
    }
}
