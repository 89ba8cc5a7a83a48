/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Transfers between the signed-on user's own accounts (rest/api/transfer/v1/{orgcode}/): a new
 * transfer is staged, approving it moves the money between the accounts that {@link Accounts}
 * keeps (or schedules it, for a later date), and a staged or scheduled one can be cancelled.
 * Seeded under "transfers" by user name. Approving an amount of at least "transferStepUpAmount"
 * (seed) asks the user to sign on again first, once the transfer is staged.
 */
class Transfers {
    private static final String FEATURE = "transfer";
    private static final DateTimeFormatter DISPLAY_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private final StandInServer server;
    /** Each user's transfers by id, newest last. */
    private final Map<String, Map<String, JsonObject>> transfers = new LinkedHashMap<>();
    private int references = 1000;
    private final double stepUpAmount;
    /** When each staged transfer was staged (System.nanoTime), by id. */
    private final Map<String, Long> stagedAt = new LinkedHashMap<>();

    Transfers(StandInServer server) {
        this.server = server;
        stepUpAmount = server.seed.get("transferStepUpAmount").getAsDouble();
        for (Map.Entry<String, JsonElement> user : server.seed.getAsJsonObject("transfers").entrySet()) {
            Map<String, JsonObject> own = new LinkedHashMap<>();
            for (JsonElement transfer : user.getValue().getAsJsonArray()) {
                own.put(StandInServer.string(transfer.getAsJsonObject(), "id"), transfer.getAsJsonObject().deepCopy());
            }
            transfers.put(user.getKey(), own);
        }
        server.seed.getAsJsonObject("configuration").getAsJsonObject("properties")
                .addProperty("mbank.transfer.api.url", server.url() + "rest/api/transfer");
        String base = "rest/api/transfer/v1/([^/]+)/";
        server.route("POST", base + "transfers", server.withOrg(this::submit));
        server.route("GET", base + "transfers", server.withOrg(this::list));
        server.route("PUT", base + "transfers/([^/]+)", server.withOrg(this::approve));
        server.route("DELETE", base + "transfers/([^/]+)", server.withOrg(this::cancel));
    }

    private Map<String, JsonObject> own(Exchange ex) {
        SignOn.User user = server.signOn.user(ex);
        return user == null ? null : transfers.computeIfAbsent(user.username, name -> new LinkedHashMap<>());
    }

    /**
     * POST transfers {"transfer": {fromAccount, toAccount, amount, transferDate, memo}}: checks the
     * accounts, the amount against the from account's available balance and the date, and answers
     * {"transfer"} staged for approval.
     */
    private void submit(Exchange ex) throws IOException {
        Map<String, JsonObject> accounts = server.accounts.own(ex);
        if (accounts == null) {
            return;
        }
        JsonObject transfer = ex.json().getAsJsonObject("transfer");
        JsonObject from = accounts.get(StandInServer.string(transfer, "fromAccount"));
        JsonObject to = accounts.get(StandInServer.string(transfer, "toAccount"));
        double amount = transfer.has("amount") ? transfer.get("amount").getAsDouble() : 0;
        String date = StandInServer.string(transfer, "transferDate");
        LocalDate day = date == null ? LocalDate.now() : LocalDate.parse(date);
        if (from == null || to == null || from == to) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Choose two different accounts.");
        } else if (amount <= 0) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Enter an amount greater than zero.");
        } else if (amount > available(from)) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "The amount is more than the available balance of "
                    + StandInServer.string(from, "displayName") + ".");
        } else if (day.isBefore(LocalDate.now())) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "Choose today or a later date.");
        } else {
            JsonObject staged = new JsonObject();
            staged.addProperty("id", StandInServer.newId());
            staged.addProperty("fromAccount", StandInServer.string(from, "id"));
            staged.addProperty("toAccount", StandInServer.string(to, "id"));
            staged.addProperty("fromAccountDisplayName", StandInServer.string(from, "displayName"));
            staged.addProperty("toAccountDisplayName", StandInServer.string(to, "displayName"));
            staged.addProperty("amount", String.format("%.2f", amount));
            staged.addProperty("displayAmount", Accounts.money(amount));
            staged.addProperty("transferDate", day.toString());
            staged.addProperty("displayDate", day.format(DISPLAY_DATE));
            staged.addProperty("memo", StandInServer.string(transfer, "memo"));
            staged.addProperty("scheduled", day.isAfter(LocalDate.now()));
            own(ex).put(StandInServer.string(staged, "id"), staged);
            stagedAt.put(StandInServer.string(staged, "id"), System.nanoTime());
            JsonObject body = new JsonObject();
            body.add("transfer", staged);
            ex.send(200, body);
        }
    }

    /**
     * PUT transfers/{id} {"transfer": {status: "confirmed"}}: a staged transfer for today moves its
     * amount between the accounts and is posted, one for a later date is scheduled. Answers
     * {"transfer", "payload": {refreshRequired}, "metadata": {details}}; 401 with code 9999 for an
     * amount that needs a sign-on made after the transfer was staged.
     */
    private void approve(Exchange ex) throws IOException {
        Map<String, JsonObject> accounts = server.accounts.own(ex);
        if (accounts == null) {
            return;
        }
        JsonObject transfer = own(ex).get(ex.path(2));
        if (transfer == null || transfer.has("status")) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "This transfer cannot be approved.");
            return;
        }
        JsonObject from = accounts.get(StandInServer.string(transfer, "fromAccount"));
        double amount = transfer.get("amount").getAsDouble();
        if (amount >= stepUpAmount && server.signOn.signedOnAt(ex) < stagedAt.get(ex.path(2))) {
            ex.error(401, FEATURE, Exchange.STEP_UP_REQUIRED, "Sign on again to approve this transfer.");
            return;
        }
        if (amount > available(from)) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "The amount is more than the available balance of "
                    + StandInServer.string(from, "displayName") + ".");
            return;
        }
        transfer.addProperty("referenceNumber", "TR" + (++references));
        if (transfer.get("scheduled").getAsBoolean()) {
            transfer.addProperty("status", "scheduled");
        } else {
            move(from, -amount, transfer);
            move(accounts.get(StandInServer.string(transfer, "toAccount")), amount, transfer);
            transfer.addProperty("status", "posted");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("refreshRequired", true);
        JsonObject metadata = new JsonObject();
        metadata.add("details", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("transfer", transfer);
        body.add("payload", payload);
        body.add("metadata", metadata);
        ex.send(200, body);
    }

    /** DELETE transfers/{id}: a staged or scheduled transfer is gone; a posted one stays. */
    private void cancel(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "Please sign on again.");
            return;
        }
        JsonObject transfer = own.get(ex.path(2));
        if (transfer == null || "posted".equals(StandInServer.string(transfer, "status"))) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "This transfer cannot be canceled.");
            return;
        }
        own.remove(ex.path(2));
        JsonObject body = new JsonObject();
        body.add("transfer", transfer);
        ex.send(200, body);
    }

    /**
     * GET transfers?type=SCHEDULED|RECENT|ALL&start&count: a page of the user's approved
     * transfers, newest first, {"data": [...], "paging": {totalCount, pageSize, pageNumber}}.
     */
    private void list(Exchange ex) throws IOException {
        Map<String, JsonObject> own = own(ex);
        if (own == null) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "Please sign on again.");
            return;
        }
        String type = ex.query("type") == null ? "ALL" : ex.query("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject transfer : own.values()) {
            String status = StandInServer.string(transfer, "status");
            if (status != null && (type.equals("ALL") || type.equals("SCHEDULED") == status.equals("scheduled"))) {
                found.add(0, transfer);
            }
        }
        int start = ex.query("start") == null ? 0 : Integer.parseInt(ex.query("start"));
        int count = ex.query("count") == null ? found.size() : Integer.parseInt(ex.query("count"));
        JsonArray data = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + count); i++) {
            data.add(found.get(i));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("totalCount", found.size());
        paging.addProperty("pageSize", count);
        paging.addProperty("pageNumber", count == 0 ? 0 : start / count);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("paging", paging);
        ex.send(200, body);
    }

    private static double available(JsonObject account) {
        return account.getAsJsonObject("balances").get("availableBalance").getAsDouble();
    }

    /** Changes an account's balances by amount and lists the transfer among its transactions. */
    static void move(JsonObject account, double amount, JsonObject transfer) {
        JsonObject balances = account.getAsJsonObject("balances");
        for (String name : new String[]{"availableBalance", "currentBalance"}) {
            balances.addProperty(name, Math.round((balances.get(name).getAsDouble() + amount) * 100) / 100.0);
        }
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", StandInServer.string(transfer, "referenceNumber"));
        transaction.addProperty("description", amount < 0
                ? "Transfer to " + StandInServer.string(transfer, "toAccountDisplayName")
                : "Transfer from " + StandInServer.string(transfer, "fromAccountDisplayName"));
        transaction.addProperty("date", StandInServer.string(transfer, "transferDate"));
        transaction.addProperty("amount", amount);
        transaction.addProperty("type", amount < 0 ? "DEBIT" : "CREDIT");
        if (!account.has("transactions")) {
            account.add("transactions", new JsonArray());
        }
        JsonArray transactions = new JsonArray();
        transactions.add(transaction);
        transactions.addAll(account.getAsJsonArray("transactions"));
        account.add("transactions", transactions);
    }
}
