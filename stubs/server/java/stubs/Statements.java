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
import java.util.UUID;

/**
 * The statements API's documents, as RestDocumentsProvider calls it under
 * rest/api/statements/v1/{orgcode}/: an account's documents (seeded under "statements" by account
 * id; the category is the account), and a one-time URL to a document's file, which the server
 * then serves.
 */
class Statements {
    private static final String FEATURE = "statements";

    private final StandInServer server;
    private final JsonObject documents;
    /** The document each issued file link is for, by its token. */
    private final Map<String, JsonObject> files = new HashMap<>();

    Statements(StandInServer server) {
        this.server = server;
        this.documents = server.seed.getAsJsonObject("statements");
        String base = "rest/api/statements/v1/([^/]+)/";
        server.route("GET", base + "documents/category/([^/]+)", server.withOrg(this::documents));
        server.route("POST", base + "document/url", server.withOrg(this::url));
        server.route("GET", "statements/file/([^/]+)", this::file);
    }

    /** GET an account's documents: {"documents": [{id, name, date, type}]}, for its owner only. */
    private void documents(Exchange ex) throws IOException {
        Map<String, JsonObject> own = server.accounts.own(ex);
        if (own == null) {
            return;
        }
        String account = ex.path(2);
        if (!own.containsKey(account)) {
            ex.error(404, FEATURE, 404, "No such account.");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("documents", documents.has(account) ? documents.getAsJsonArray(account) : new JsonArray());
        ex.send(200, body);
    }

    /** POST {documentId, documentType}: {"finalUrl"} to the file of one of the user's documents. */
    private void url(Exchange ex) throws IOException {
        Map<String, JsonObject> own = server.accounts.own(ex);
        if (own == null) {
            return;
        }
        String id = StandInServer.string(ex.json(), "documentId");
        for (String account : own.keySet()) {
            if (documents.has(account)) {
                for (JsonElement document : documents.getAsJsonArray(account)) {
                    if (String.valueOf(id).equals(StandInServer.string(document.getAsJsonObject(), "id"))) {
                        String token = UUID.randomUUID().toString();
                        files.put(token, document.getAsJsonObject());
                        JsonObject body = new JsonObject();
                        body.addProperty("finalUrl", server.url() + "statements/file/" + token);
                        ex.send(200, body);
                        return;
                    }
                }
            }
        }
        ex.error(404, FEATURE, 404, "No such document.");
    }

    /** GET a document's file by its link. */
    private void file(Exchange ex) throws IOException {
        JsonObject document = files.get(ex.path(1));
        if (document == null) {
            ex.error(404, FEATURE, 404, "This link has expired.");
            return;
        }
        ex.sendText(200, StandInServer.string(document, "name") + "\n" + StandInServer.string(document, "date") + "\n");
    }
}
