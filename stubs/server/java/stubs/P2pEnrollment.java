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

/**
 * P2P enrolment under rest/api/p2p/v1/{orgcode}/enrollment, for the signed-on user, from the
 * seed's "p2p" key: per username, whether "enrolled", the "phone" and "email" enrolled with, and the
 * "tokens" (phone numbers and emails) the bank knows for them; and the user's P2P dashboard page
 * (rest/api/p2p/v1/{orgcode}/dashboard).
 */
class P2pEnrollment {
    private static final String FEATURE = "p2p";

    private final StandInServer server;
    private final Map<String, JsonObject> users = new HashMap<>();

    P2pEnrollment(StandInServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("p2p").entrySet()) {
            users.put(user.getKey(), user.getValue().getAsJsonObject().deepCopy());
        }
        String base = "rest/api/p2p/v1/([^/]+)/enrollment";
        server.route("GET", base, server.withOrg(this::userInfo));
        server.route("POST", base, server.withOrg(this::enroll));
        server.route("PUT", base + "/update", server.withOrg(this::update));
        server.route("GET", base + "/filter", server.withOrg(this::filter));
        server.route("GET", base + "/tokens", server.withOrg(this::tokens));
        server.route("GET", "rest/api/p2p/v1/([^/]+)/dashboard", server.withOrg(this::dashboard));
    }

    private JsonObject user(Exchange ex) throws IOException {
        SignOn.User user = server.signOn.user(ex);
        if (user == null) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "Your session has ended. Please sign on again.");
            return null;
        }
        return users.computeIfAbsent(user.username, name -> new JsonObject());
    }

    /** GET enrollment: {enrolled, phone, email}. */
    private void userInfo(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data != null) {
            ex.send(200, info(data, null));
        }
    }

    /** POST enrollment {phone, email}: enrols with them; 400 when either is not valid. */
    private void enroll(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data != null && store(ex, data)) {
            ex.send(200, info(data, "You are enrolled. You can now send and receive money."));
        }
    }

    /** PUT enrollment/update {phone, email}: changes them; 400 when not enrolled or not valid. */
    private void update(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data == null) {
            return;
        }
        if (!data.has("enrolled") || !data.get("enrolled").getAsBoolean()) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "You are not enrolled yet.");
        } else if (store(ex, data)) {
            ex.send(200, info(data, "Your profile was updated."));
        }
    }

    /** Stores the body's phone (10 digits, or 11 starting with 1) and email; false after a 400. */
    private boolean store(Exchange ex, JsonObject data) throws IOException {
        JsonObject body = ex.json();
        String phone = StandInServer.string(body, "phone");
        String email = StandInServer.string(body, "email");
        if (phone == null || !phone.matches("1?\\d{10}") || email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Enter a valid mobile number and email address.");
            return false;
        }
        data.addProperty("enrolled", true);
        data.addProperty("phone", phone);
        data.addProperty("email", email);
        return true;
    }

    private static JsonObject info(JsonObject data, String message) {
        JsonObject info = new JsonObject();
        info.addProperty("enrolled", data.has("enrolled") && data.get("enrolled").getAsBoolean());
        info.add("phone", data.get("phone"));
        info.add("email", data.get("email"));
        info.addProperty("message", message);
        return info;
    }

    /** GET enrollment/filter: the account types that may fund payments. */
    private void filter(Exchange ex) throws IOException {
        if (user(ex) != null) {
            JsonObject body = new JsonObject();
            JsonArray types = new JsonArray();
            types.add("checking");
            body.add("accountTypes", types);
            ex.send(200, body);
        }
    }

    /** GET enrollment/tokens: {"tokens": [{type, value}]}. */
    private void tokens(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        if (data != null) {
            JsonObject body = new JsonObject();
            body.add("tokens", data.has("tokens") ? data.get("tokens") : new JsonArray());
            ex.send(200, body);
        }
    }

    /**
     * GET dashboard: the page of the user's enrolment and of the checking accounts that fund
     * payments, with their available balances; its link reloads it.
     */
    private void dashboard(Exchange ex) throws IOException {
        JsonObject data = user(ex);
        Map<String, JsonObject> accounts = data == null ? null : server.accounts.own(ex);
        if (accounts == null) {
            return;
        }
        StringBuilder page = new StringBuilder("<html><body><h1>Send Money</h1>\n");
        if (data.has("enrolled") && data.get("enrolled").getAsBoolean()) {
            page.append("<p>Enrolled with ").append(StandInServer.string(data, "phone")).append(" and ")
                    .append(StandInServer.string(data, "email")).append("</p>\n");
        } else {
            page.append("<p>You are not enrolled yet.</p>\n");
        }
        for (JsonObject account : accounts.values()) {
            if ("checking".equals(StandInServer.string(account, "accountType"))) {
                page.append("<p>").append(StandInServer.string(account, "displayName")).append(" ")
                        .append(StandInServer.string(account, "number")).append(" ")
                        .append(Accounts.money(account.getAsJsonObject("balances").get("availableBalance").getAsDouble()))
                        .append("</p>\n");
            }
        }
        page.append("<a href=\"").append(server.url()).append("rest/api/p2p/v1/").append(server.orgCode)
                .append("/dashboard\">Refresh</a></body></html>");
        ex.sendText(200, page.toString());
    }
}
