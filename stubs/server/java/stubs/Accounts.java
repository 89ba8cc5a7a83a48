/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The signed-on user's accounts, seeded under "accounts" by user name, with their balances and
 * transactions, and the user's external accounts, seeded under "externalAccounts" by user name:
 * the accounts service (rest/api/account/v1/{orgcode}/), the statements API's account list
 * (rest/api/statements/v1/{orgcode}/accounts) and the account opening page's URL
 * (rest/api/accountopening/v1/{orgcode}/) with the page itself.
 */
class Accounts {
    private static final String FEATURE = "accounts";

    private final StandInServer server;
    /** Each user's accounts by id, in seed order. */
    private final Map<String, Map<String, JsonObject>> accounts = new LinkedHashMap<>();
    /** Each user's external accounts, which the user's accounts may link to, by id. */
    private final Map<String, Map<String, JsonObject>> externals = new LinkedHashMap<>();

    Accounts(StandInServer server) {
        this.server = server;
        seed(server.seed.getAsJsonObject("accounts"), accounts);
        seed(server.seed.getAsJsonObject("externalAccounts"), externals);
        JsonObject properties = server.seed.getAsJsonObject("configuration").getAsJsonObject("properties");
        properties.addProperty("mbank.statements.api.url", server.url() + "rest/api/statements/v1/");
        server.route("GET", "rest/api/statements/v1/([^/]+)/accounts", server.withOrg(this::statementAccounts));
        server.route("POST", "rest/api/account/v1/([^/]+)/accounts", server.withOrg(this::accounts));
        server.route("DELETE", "rest/api/account/v1/([^/]+)/accounts/([^/]+)", server.withOrg(this::delete));
        server.route("POST", "rest/api/account/v1/([^/]+)/accounts/external", server.withOrg(this::add));
        server.route("POST", "rest/api/account/v1/([^/]+)/transactions", server.withOrg(this::transactions));
        server.route("POST", "rest/api/managedaccount/v1/([^/]+)/accounts", server.withOrg(this::managedAccounts));
        server.route("GET", "rest/api/managedaccount/v1/([^/]+)/accounts/([^/]+)", server.withOrg(this::managedAccount));
        properties.addProperty("mbank.accountopening.api.url", server.url() + "rest/api/accountopening/v1/");
        server.route("GET", "rest/api/accountopening/v1/([^/]+)/accountopeningurl", server.withOrg(this::accountOpeningUrl));
        server.route("GET", "rest/api/accountopening/v1/([^/]+)/accountopeningurl/acs", server.withOrg(this::accountOpeningUrl));
        server.route("GET", "accountopening/apply", ex -> ex.sendText(200,
                "<html><body><h1>Open an Account</h1><p>Choose the account you want to open.</p></body></html>"));
    }

    /** Copies the seed's accounts of each user into users, by id. */
    private static void seed(JsonObject seeded, Map<String, Map<String, JsonObject>> users) {
        for (Map.Entry<String, JsonElement> user : seeded.entrySet()) {
            Map<String, JsonObject> own = new LinkedHashMap<>();
            for (JsonElement account : user.getValue().getAsJsonArray()) {
                own.put(StandInServer.string(account.getAsJsonObject(), "id"), account.getAsJsonObject().deepCopy());
            }
            users.put(user.getKey(), own);
        }
    }

    /** The signed-on user's accounts by id, or null (after answering 401) when no one is signed on. */
    Map<String, JsonObject> own(Exchange ex) throws IOException {
        SignOn.User user = server.signOn.user(ex);
        if (user == null) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "Please sign on again.");
            return null;
        }
        return accounts.computeIfAbsent(user.username, name -> new LinkedHashMap<>());
    }

    /** The signed-on user's external accounts by id, once own has found the user. */
    private Map<String, JsonObject> externals(Exchange ex) throws IOException {
        return externals.computeIfAbsent(server.signOn.user(ex).username, name -> new LinkedHashMap<>());
    }

    /** An account as the app reads it: balances become formatted details. */
    static JsonObject view(JsonObject account) {
        JsonObject view = account.deepCopy();
        view.remove("transactions");
        view.remove("balances");
        JsonArray details = new JsonArray();
        JsonObject balances = account.getAsJsonObject("balances");
        if (balances != null) {
            for (Map.Entry<String, JsonElement> balance : balances.entrySet()) {
                details.add(detail(balance.getKey(), money(balance.getValue().getAsDouble())));
            }
        }
        JsonObject seeded = account.getAsJsonObject("details");
        if (seeded != null) {
            for (Map.Entry<String, JsonElement> entry : seeded.entrySet()) {
                details.add(detail(entry.getKey(), entry.getValue().getAsString()));
            }
            view.remove("details");
        }
        JsonObject holder = new JsonObject();
        holder.add("details", details);
        view.add("detail", holder);
        return view;
    }

    static String money(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    private static JsonObject detail(String name, String value) {
        JsonObject detail = new JsonObject();
        detail.addProperty("name", name);
        detail.addProperty("value", value);
        return detail;
    }

    /**
     * POST accounts {accountTypes, pageIndex, pageSize, limit}: a page of the signed-on user's
     * accounts, {"data": [...], "paging": {totalCount, pageSize, pageNumber}}. Own accounts
     * answer every type but "external"; the external accounts answer "external".
     */
    private void accounts(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            return;
        }
        JsonObject request = ex.json();
        java.util.List<JsonObject> found = ofTypes(own, externals(ex), request);
        int size = request.has("pageSize") ? request.get("pageSize").getAsInt()
                : request.has("limit") ? request.get("limit").getAsInt() : found.size();
        int page = request.has("pageIndex") ? request.get("pageIndex").getAsInt() : 0;
        JsonArray data = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            data.add(view(found.get(i)));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("totalCount", found.size());
        paging.addProperty("pageSize", size);
        paging.addProperty("pageNumber", page);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("paging", paging);
        ex.send(200, body);
    }

    /**
     * POST transactions {accountNumber (id or number), status (pending|posted), startDate,
     * endDate (yyyy-MM-dd), lowAmount, highAmount, lowCheckNum, highCheckNum, transactionType,
     * pageIndex, pageSize}: the account's matching transactions, newest first, a page at a time, with
     * their amounts as shown, each posted one's balance after it, their status and reference number.
     */
    private void transactions(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            return;
        }
        JsonObject search = ex.json();
        String number = StandInServer.string(search, "accountNumber");
        JsonObject account = null;
        for (JsonObject candidate : own.values()) {
            if (candidate.get("id").getAsString().equals(number) || StandInServer.string(candidate, "number").equals(number)) {
                account = candidate;
            }
        }
        if (account == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown account.");
            return;
        }
        String status = StandInServer.string(search, "status");
        String start = StandInServer.string(search, "startDate");
        String end = StandInServer.string(search, "endDate");
        String type = StandInServer.string(search, "transactionType");
        // Each posted transaction's running balance: the current balance less the later ones.
        java.util.List<JsonObject> newest = new java.util.ArrayList<>();
        account.getAsJsonArray("transactions").forEach(element -> newest.add(element.getAsJsonObject()));
        newest.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        Map<JsonObject, Double> balances = new java.util.IdentityHashMap<>();
        double running = account.getAsJsonObject("balances").get("currentBalance").getAsDouble();
        for (JsonObject transaction : newest) {
            if (!transaction.has("pending") || !transaction.get("pending").getAsBoolean()) {
                balances.put(transaction, Math.round(running * 100) / 100.0);
                running -= transaction.get("amount").getAsDouble();
            }
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement element : account.getAsJsonArray("transactions")) {
            JsonObject transaction = element.getAsJsonObject();
            boolean pending = transaction.has("pending") && transaction.get("pending").getAsBoolean();
            String date = transaction.get("date").getAsString();
            double amount = Math.abs(transaction.get("amount").getAsDouble());
            Integer check = transaction.has("checkNumber") ? transaction.get("checkNumber").getAsInt() : null;
            if ((status == null || status.equals(pending ? "pending" : "posted"))
                    && (start == null || date.compareTo(start) >= 0) && (end == null || date.compareTo(end) <= 0)
                    && (!search.has("lowAmount") || amount >= search.get("lowAmount").getAsDouble())
                    && (!search.has("highAmount") || amount <= search.get("highAmount").getAsDouble())
                    && (!search.has("lowCheckNum") || check != null && check >= search.get("lowCheckNum").getAsInt())
                    && (!search.has("highCheckNum") || check != null && check <= search.get("highCheckNum").getAsInt())
                    && (type == null || type.equals(StandInServer.string(transaction, "type")))) {
                JsonObject item = transaction.deepCopy();
                item.addProperty("pending", pending);
                // Amounts as the app shows them ("-$59.50"); a pending one has no balance yet ("--").
                item.addProperty("amount", NumberFormat.getCurrencyInstance(Locale.US)
                        .format(transaction.get("amount").getAsDouble()));
                item.addProperty("balance", pending ? "--" : String.valueOf(balances.get(transaction)));
                item.addProperty("status", pending ? "Pending" : "Posted");
                if (!item.has("referenceNumber")) {
                    item.addProperty("referenceNumber", StandInServer.string(transaction, "id"));
                }
                found.add(item);
            }
        }
        found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        int size = search.has("pageSize") ? search.get("pageSize").getAsInt() : Math.max(1, found.size());
        int page = search.has("pageIndex") ? search.get("pageIndex").getAsInt() : 0;
        JsonArray data = new JsonArray();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            data.add(found.get(i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("totalCount", found.size());
        paging.addProperty("pageSize", size);
        paging.addProperty("pageNumber", page);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("paging", paging);
        ex.send(200, body);
    }

    /** The user's accounts and the user's external ones that the request's account types ask for. */
    private static java.util.List<JsonObject> ofTypes(Map<String, JsonObject> own, Map<String, JsonObject> externals,
            JsonObject request) {
        boolean external = false;
        boolean internal = false;
        for (JsonElement type : request.getAsJsonArray("accountTypes")) {
            external |= type.getAsString().equals("external");
            internal |= !type.getAsString().equals("external");
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        if (internal) {
            found.addAll(own.values());
        }
        if (external) {
            found.addAll(externals.values());
        }
        return found;
    }

    /** POST managedaccount accounts {accountTypes}: {"accounts": [...]} of those types. */
    private void managedAccounts(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject account : ofTypes(own, externals(ex), ex.json())) {
            list.add(view(account));
        }
        JsonObject body = new JsonObject();
        body.add("accounts", list);
        ex.send(200, body);
    }

    /** GET managedaccount accounts/{accountId}: one of the user's or the external accounts. */
    private void managedAccount(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            return;
        }
        JsonObject account = own.containsKey(ex.path(2)) ? own.get(ex.path(2)) : externals(ex).get(ex.path(2));
        if (account == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown account.");
            return;
        }
        ex.send(200, view(account));
    }

    /**
     * POST accounts/external {linkedAccountId, nameOnAccount, fiName, accountNumber,
     * routingNumber}: a new external account, linked to the user's account of that id.
     */
    private void add(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            return;
        }
        JsonObject request = ex.json();
        JsonObject linked = own.get(StandInServer.string(request, "linkedAccountId"));
        JsonObject details = new JsonObject();
        for (String field : new String[] {"nameOnAccount", "fiName", "accountNumber", "routingNumber"}) {
            String value = StandInServer.string(request, field);
            if (value == null || value.isEmpty()) {
                ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Please enter every field.");
                return;
            }
            details.addProperty(field, value);
        }
        if (linked == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown account.");
            return;
        }
        String number = details.get("accountNumber").getAsString();
        JsonObject account = new JsonObject();
        account.addProperty("id", "ext-" + StandInServer.newId().substring(0, 8));
        account.addProperty("displayName", details.get("fiName").getAsString() + " Account");
        account.addProperty("number", "****" + number.substring(Math.max(0, number.length() - 4)));
        account.addProperty("accountType", "external");
        account.add("details", details);
        externals(ex).put(account.get("id").getAsString(), account);
        if (!linked.has("linkedAccountIds")) {
            linked.add("linkedAccountIds", new JsonArray());
        }
        linked.getAsJsonArray("linkedAccountIds").add(account.get("id").getAsString());
        ex.send(200, view(account));
    }

    /**
     * DELETE accounts/{accountId}[?linkedAccountId]: an external account is gone, from the list and
     * from the links of the user's accounts; an own account cannot be deleted.
     */
    private void delete(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            return;
        }
        JsonObject deleted = externals(ex).remove(ex.path(2));
        if (deleted == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "This account cannot be deleted.");
            return;
        }
        for (JsonObject account : own.values()) {
            JsonArray links = account.getAsJsonArray("linkedAccountIds");
            if (links != null) {
                links.remove(new com.google.gson.JsonPrimitive(ex.path(2)));
            }
        }
        ex.send(200, view(deleted).getAsJsonObject("detail"));
    }

    /**
     * GET accountopeningurl (signed on) or accountopeningurl/acs (public): {"url"} of the account
     * opening page this server serves.
     */
    private void accountOpeningUrl(Exchange ex) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("url", server.url() + "accountopening/apply");
        ex.send(200, body);
    }

    /** GET statements accounts: {"accounts": [{id, name}]} for the signed-on user. */
    private void statementAccounts(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject account : own.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", StandInServer.string(account, "id"));
            item.addProperty("name", StandInServer.string(account, "displayName"));
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("accounts", list);
        ex.send(200, body);
    }
}
