/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The receipt side: the bank's token endpoint for the receipt SDK, under
 * rest/api/digitalreceipts/v1/{orgcode}/, and the receipt server the SDK calls, under
 * receipts/v1/: its users and their registration, folders, and the matching of bank
 * transactions to the users' receipts. Seeded from seed.json's "receipts".
 */
class Receipts {
    private static final String FEATURE = "digitalreceipts";
    private static final String BASE = "receipts/v1/";
    /** The strength a password must reach, and the highest there is. */
    private static final int MIN_STRENGTH = 3;
    private static final int MAX_STRENGTH = 4;

    private final StandInServer server;
    private final JsonObject client;
    /** Receipt users by access id. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The receipt user each issued access token stands for. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Each user's folders and receipts, by id. */
    private final Map<String, Map<String, JsonObject>> folders = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> receipts = new HashMap<>();

    Receipts(StandInServer server) {
        this.server = server;
        JsonObject seed = server.seed.getAsJsonObject("receipts");
        client = seed.getAsJsonObject("client");
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject().deepCopy();
            String id = StandInServer.string(user, "accessID");
            users.put(id, user);
            folders.put(id, byId(user.remove("folders")));
            receipts.put(id, byId(user.remove("receipts")));
        }
        server.route("POST", "rest/api/digitalreceipts/v1/([^/]+)/getAuthenticationToken", server.withOrg(this::token));
        server.route("GET", BASE + "users/me", signedIn(this::me));
        server.route("POST", BASE + "users", this::register);
        server.route("GET", BASE + "users/emailAvailability", this::emailAvailability);
        server.route("GET", BASE + "users/receiptEmailAvailability", signedIn(this::receiptEmailAvailability));
        server.route("PUT", BASE + "users/me", signedIn(this::updateMe));
        server.route("GET", BASE + "users/usernameAvailability", this::usernameAvailability);
        server.route("POST", BASE + "users/passwordStrength", this::passwordStrength);
        server.route("PUT", BASE + "users/resettemppassword", this::resetTemporaryPassword);
        server.route("GET", BASE + "folders", signedIn(this::listFolders));
        server.route("POST", BASE + "folders", signedIn(this::createFolder));
        server.route("PUT", BASE + "folders/([^/]+)", signedIn(this::updateFolder));
        server.route("DELETE", BASE + "folders/([^/]+)", signedIn(this::deleteFolder));
        server.route("POST", BASE + "transactions/match", signedIn(this::match));
    }

    /** Answers a request of the receipt user whose access token it carries. */
    interface UserHandler {
        void handle(Exchange ex, JsonObject user) throws IOException;
    }

    private StandInServer.Handler signedIn(UserHandler handler) {
        return ex -> {
            JsonObject user = tokens.get(ex.bearer());
            if (user == null) {
                ex.error(401, FEATURE, Exchange.SESSION_ENDED, "The receipt token is not valid.");
            } else {
                handler.handle(ex, user);
            }
        };
    }

    private static Map<String, JsonObject> byId(JsonElement list) {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        if (list != null) {
            for (JsonElement element : list.getAsJsonArray()) {
                items.put(StandInServer.string(element.getAsJsonObject(), "id"), element.getAsJsonObject());
            }
        }
        return items;
    }

    /**
     * POST getAuthenticationToken?endpointUrl&credentialType&redirectUri with the form clientKey&clientSecret:
     * for a signed-on bank user and the bank's client credentials, a new receipt access token
     * for that user's receipt account: {"authenticationToken": {accessToken, userIdentifier}}.
     */
    private void token(Exchange ex) throws IOException {
        SignOn.User bankUser = server.signOn.user(ex);
        if (bankUser == null) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "Sign on first.");
            return;
        }
        Map<String, String> form = ex.form();
        if (!client.get("clientKey").getAsString().equals(form.get("clientKey"))
                || !client.get("clientSecret").getAsString().equals(form.get("clientSecret"))) {
            ex.error(401, FEATURE, Exchange.BAD_REQUEST, "Unknown receipt client.");
            return;
        }
        JsonObject user = null;
        for (JsonObject candidate : users.values()) {
            if (bankUser.username.equals(StandInServer.string(candidate, "bankUser"))) {
                user = candidate;
            }
        }
        if (user == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "No receipt account for this user.");
            return;
        }
        String token = StandInServer.newId();
        tokens.put(token, user);
        JsonObject entity = new JsonObject();
        entity.addProperty("accessToken", token);
        entity.addProperty("userIdentifier", StandInServer.string(user, "id"));
        JsonObject body = new JsonObject();
        body.add("authenticationToken", entity);
        ex.send(200, body);
    }

    /** GET users/me: the token's user. */
    private void me(Exchange ex, JsonObject user) throws IOException {
        JsonObject me = new JsonObject();
        me.addProperty("id", StandInServer.string(user, "id"));
        me.addProperty("receiptAccountEmail", StandInServer.string(user, "receiptAccountEmail"));
        ReceiptAlerts.addTo(me, server.seed, StandInServer.string(user, "accessID"), receipts(user));
        ex.send(200, me);
    }

    /** The registration calls carry the bank's client token: one this server issued. */
    private boolean clientAuthorized(Exchange ex) throws IOException {
        if (tokens.containsKey(ex.bearer())) {
            return true;
        }
        ex.error(401, FEATURE, Exchange.SESSION_ENDED, "The client token is not valid.");
        return false;
    }

    /**
     * POST users {accessID, accessSecret, email, credentialType, receiptAccountEmail, firstName,
     * lastName}: a new user, {"id"}; 409 for a taken access id or email, 400 for a weak password.
     */
    private void register(Exchange ex) throws IOException {
        if (!clientAuthorized(ex)) {
            return;
        }
        JsonObject body = ex.json();
        String accessId = StandInServer.string(body, "accessID");
        String password = StandInServer.string(body, "accessSecret");
        if (accessId == null || accessId.isEmpty() || password == null) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "A user name and a password are needed.");
        } else if (users.containsKey(accessId) || !emailFree(StandInServer.string(body, "email"))) {
            ex.error(409, FEATURE, Exchange.BAD_REQUEST, "The user name or email is already taken.");
        } else if (strength(password) < MIN_STRENGTH) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "The password is too weak.");
        } else {
            JsonObject user = body.deepCopy();
            String id = StandInServer.newId();
            user.addProperty("id", id);
            user.addProperty("password", password);
            user.remove("accessSecret");
            users.put(accessId, user);
            folders.put(accessId, new LinkedHashMap<>());
            receipts.put(accessId, new LinkedHashMap<>());
            JsonObject created = new JsonObject();
            created.addProperty("id", id);
            ex.send(200, created);
        }
    }

    private boolean emailFree(String email) {
        for (JsonObject user : users.values()) {
            if (email != null && email.equalsIgnoreCase(StandInServer.string(user, "email"))) {
                return false;
            }
        }
        return true;
    }

    /** GET users/emailAvailability?email: {"available"}. */
    private void emailAvailability(Exchange ex) throws IOException {
        if (clientAuthorized(ex)) {
            ex.send(200, available(emailFree(ex.query("email"))));
        }
    }

    private boolean receiptEmailFree(String email) {
        for (JsonObject user : users.values()) {
            if (email.equalsIgnoreCase(StandInServer.string(user, "receiptAccountEmail"))) {
                return false;
            }
        }
        return true;
    }

    /** GET users/receiptEmailAvailability?email: {"available"}, false for an address any user has. */
    private void receiptEmailAvailability(Exchange ex, JsonObject user) throws IOException {
        String email = ex.query("email");
        ex.send(200, available(email != null && !email.isEmpty() && receiptEmailFree(email)));
    }

    /** PUT users/me {receiptAccountEmail}: the user's new receipt email; 409 when it is taken. */
    private void updateMe(Exchange ex, JsonObject user) throws IOException {
        String email = StandInServer.string(ex.json(), "receiptAccountEmail");
        if (email == null || email.isEmpty() || !receiptEmailFree(email)) {
            ex.error(409, FEATURE, Exchange.BAD_REQUEST, "The receipt email is empty or already taken.");
            return;
        }
        user.addProperty("receiptAccountEmail", email);
        ex.send(200, new JsonObject());
    }

    /** GET users/usernameAvailability?username&credentialType: {"available"}. */
    private void usernameAvailability(Exchange ex) throws IOException {
        if (clientAuthorized(ex)) {
            ex.send(200, available(!users.containsKey(ex.query("username"))));
        }
    }

    private static JsonObject available(boolean available) {
        JsonObject answer = new JsonObject();
        answer.addProperty("available", available);
        return answer;
    }

    /** POST users/passwordStrength {password, checkType}: {min_strength, max_strength, strength}. */
    private void passwordStrength(Exchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("min_strength", MIN_STRENGTH);
        answer.addProperty("max_strength", MAX_STRENGTH);
        answer.addProperty("strength", strength(StandInServer.string(ex.json(), "password")));
        ex.send(200, answer);
    }

    /** One point for eight characters or more, one each for a lower case letter, an upper case letter and a digit or symbol. */
    static int strength(String password) {
        if (password == null) {
            return 0;
        }
        int strength = password.length() >= 8 ? 1 : 0;
        strength += password.matches(".*[a-z].*") ? 1 : 0;
        strength += password.matches(".*[A-Z].*") ? 1 : 0;
        strength += password.matches(".*[^A-Za-z].*") ? 1 : 0;
        return strength;
    }

    /**
     * PUT users/resettemppassword {tempPassword, password, credentialType, accessID}: sets the new
     * password when the temporary one is the user's; 401 otherwise, 400 for a weak password.
     */
    private void resetTemporaryPassword(Exchange ex) throws IOException {
        JsonObject body = ex.json();
        JsonObject user = users.get(StandInServer.string(body, "accessID"));
        String temporary = StandInServer.string(body, "tempPassword");
        if (user == null || temporary == null || !temporary.equals(StandInServer.string(user, "tempPassword"))) {
            ex.error(401, FEATURE, Exchange.WRONG_PASSWORD, "The temporary password is not valid.");
        } else if (strength(StandInServer.string(body, "password")) < MIN_STRENGTH) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "The password is too weak.");
        } else {
            user.addProperty("password", StandInServer.string(body, "password"));
            user.remove("tempPassword");
            ex.send(200, new JsonObject());
        }
    }

    private Map<String, JsonObject> folders(JsonObject user) {
        return folders.get(StandInServer.string(user, "accessID"));
    }

    private Map<String, JsonObject> receipts(JsonObject user) {
        return receipts.get(StandInServer.string(user, "accessID"));
    }

    /** A new receipt of that date, merchant and grand total, in no folder, put among those receipts. */
    static JsonObject add(Map<String, JsonObject> receipts, JsonElement date, JsonElement merchantName, JsonElement grand) {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("id", StandInServer.newId());
        receipt.add("receiptDate", date);
        JsonObject merchant = new JsonObject();
        merchant.add("name", merchantName);
        receipt.add("merchant", merchant);
        JsonObject total = new JsonObject();
        total.add("grand", grand);
        receipt.add("total", total);
        receipt.add("folders", new JsonArray());
        receipts.put(StandInServer.string(receipt, "id"), receipt);
        return receipt;
    }

    /** The receipts of the user whose receipt token the request carries, or null. */
    Map<String, JsonObject> receiptsOf(Exchange ex) {
        JsonObject user = tokens.get(ex.bearer());
        return user == null ? null : receipts(user);
    }

    /** The receipt user whose receipt token the request carries, or null. */
    JsonObject userOf(Exchange ex) {
        return tokens.get(ex.bearer());
    }

    /** The folders of the user whose receipt token the request carries, or null. */
    Map<String, JsonObject> foldersOf(Exchange ex) {
        JsonObject user = tokens.get(ex.bearer());
        return user == null ? null : folders(user);
    }

    /** The currencies the receipt server knows. */
    JsonArray currencies() {
        return server.seed.getAsJsonObject("receipts").getAsJsonArray("currencies");
    }

    /** GET folders: {"folders": [{id, name, color, updatedAt, count, totals}]}. */
    private void listFolders(Exchange ex, JsonObject user) throws IOException {
        JsonArray list = new JsonArray();
        folders(user).values().forEach(folder -> list.add(ReceiptFolders.summary(folder, receipts(user).values())));
        JsonObject answer = new JsonObject();
        answer.add("folders", list);
        ex.send(200, answer);
    }

    /** POST folders {name, color}: the new folder; 409 when the name is taken. */
    private void createFolder(Exchange ex, JsonObject user) throws IOException {
        JsonObject folder = ex.json();
        String name = StandInServer.string(folder, "name");
        for (JsonObject existing : folders(user).values()) {
            if (existing.get("name").getAsString().equalsIgnoreCase(name)) {
                ex.error(409, FEATURE, Exchange.BAD_REQUEST, "Folder already exists");
                return;
            }
        }
        folder.addProperty("id", StandInServer.newId());
        folder.addProperty("updatedAt", ReceiptFolders.now());
        folders(user).put(folder.get("id").getAsString(), folder);
        ex.send(200, folder);
    }

    /** PUT folders/{id} {name, color}: the changed folder. */
    private void updateFolder(Exchange ex, JsonObject user) throws IOException {
        JsonObject folder = folders(user).get(ex.path(1));
        if (folder == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown folder.");
            return;
        }
        ex.json().entrySet().forEach(e -> folder.add(e.getKey(), e.getValue()));
        folder.addProperty("id", ex.path(1));
        folder.addProperty("updatedAt", ReceiptFolders.now());
        ex.send(200, folder);
    }

    /** DELETE folders/{id} {delete_receipts}: removes the folder, and its receipts if asked. */
    private void deleteFolder(Exchange ex, JsonObject user) throws IOException {
        if (folders(user).remove(ex.path(1)) == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown folder.");
            return;
        }
        JsonElement deleteReceipts = ex.json().get("delete_receipts");
        if (deleteReceipts != null && deleteReceipts.getAsBoolean()) {
            receipts(user).values().removeIf(r -> r.has("folders") && r.getAsJsonArray("folders").contains(new com.google.gson.JsonPrimitive(ex.path(1))));
        }
        ex.send(200, new JsonObject());
    }

    /**
     * POST transactions/match {transactions: [{id, date, amount, ...}]}: each transaction, with
     * "receipt" the user's receipt made for it (its externalAccountTransactionId) or else of the
     * same date and total, when there is one.
     */
    private void match(Exchange ex, JsonObject user) throws IOException {
        JsonArray answered = new JsonArray();
        for (JsonElement element : ex.json().getAsJsonArray("transactions")) {
            JsonObject transaction = element.getAsJsonObject().deepCopy();
            for (JsonObject receipt : receipts(user).values()) {
                if (matches(transaction, receipt)) {
                    transaction.add("receipt", receipt);
                }
            }
            answered.add(transaction);
        }
        JsonObject answer = new JsonObject();
        answer.add("transactions", answered);
        ex.send(200, answer);
    }

    private static boolean matches(JsonObject transaction, JsonObject receipt) {
        String id = StandInServer.string(transaction, "id");
        if (id != null && id.equals(StandInServer.string(receipt, "externalAccountTransactionId"))) {
            return true;
        }
        String date = StandInServer.string(transaction, "date");
        JsonElement amount = transaction.get("amount");
        JsonObject total = receipt.getAsJsonObject("total");
        return date != null && date.equals(StandInServer.string(receipt, "receiptDate")) && amount != null && total != null
                && Math.abs(Math.abs(amount.getAsDouble()) - total.get("grand").getAsDouble()) < 0.005;
    }
}
