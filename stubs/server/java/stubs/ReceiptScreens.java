/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The receipt server's receipt lists as the SDK's screens call them, under receipts/v1/: the
 * lookup of currencies, and the user's receipts, narrowed by the search criteria of a receipt
 * filter, each receipt's detail and reminders, and exports. The receipts are the signed-in receipt
 * user's, as {@link Receipts} keeps them; the currencies are seeded under "receipts".
 */
class ReceiptScreens {
    static final String BASE = "receipts/v1/";
    private static final String[] CRITERIA = {"folder", "currencyCode", "categories", "tenderType", "reminders",
            "expenseType", "dateFrom", "dateTo"};

    private final StandInServer server;
    private final JsonArray currencies;
    private final Map<String, JsonObject> exports = new LinkedHashMap<>();
    /** The receipts of each export, by export id. */
    private final Map<String, List<JsonObject>> exported = new HashMap<>();

    ReceiptScreens(StandInServer server) {
        this.server = server;
        currencies = new JsonArray();
        for (JsonElement code : server.receipts.currencies()) {
            JsonObject currency = new JsonObject();
            currency.add("code", code);
            currencies.add(currency);
        }
        server.route("GET", BASE + "lookups/currencies", ex -> ex.send(200, currencies));
        server.route("GET", BASE + "receipts", this::receipts);
        server.route("GET", BASE + "receipts/([^/]+)/detail", this::detail);
        server.route("PUT", BASE + "receipts/([^/]+)", this::update);
        server.route("GET", BASE + "receipts/([^/]+)/reminders", this::reminders);
        server.route("PUT", BASE + "receipts/([^/]+)/reminders/([^/]+)", this::setReminder);
        server.route("POST", BASE + "exports", this::export);
        server.route("GET", BASE + "exports", ex -> {
            JsonArray all = new JsonArray();
            exports.values().forEach(all::add);
            ex.send(200, all);
        });
        server.route("GET", BASE + "exports/([^/]+)", this::getExport);
        server.route("GET", BASE + "exports/([^/]+)/file", this::exportFile);
    }

    /**
     * GET receipts?criteria: the receipts that match every criterion given. Lists are
     * comma-separated; dates are yyyy-MM-dd and inclusive; expense type "none" matches all.
     */
    private void receipts(Exchange ex) throws IOException {
        Map<String, JsonObject> mine = mine(ex);
        if (mine == null) {
            return;
        }
        Map<String, String> criteria = new HashMap<>();
        for (String name : CRITERIA) {
            if (ex.query(name) != null) {
                criteria.put(name, ex.query(name));
            }
        }
        JsonArray matching = new JsonArray();
        for (JsonObject receipt : mine.values()) {
            if (matches(receipt, criteria)) {
                matching.add(receipt);
            }
        }
        ex.send(200, matching);
    }

    static boolean matches(JsonObject receipt, Map<String, String> criteria) {
        String date = StandInServer.string(receipt, "receiptDate");
        String expenseType = criteria.get("expenseType");
        return within(receipt, "folders", criteria.get("folder"))
                && within(receipt, "currencyCode", criteria.get("currencyCode"))
                && within(receipt, "category", criteria.get("categories"))
                && within(receipt, "tenderType", criteria.get("tenderType"))
                && within(receipt, "reminders", criteria.get("reminders"))
                && (expenseType == null || "none".equals(expenseType)
                        || expenseType.equals(StandInServer.string(receipt, "expenseType")))
                && (criteria.get("dateFrom") == null || date.compareTo(criteria.get("dateFrom")) >= 0)
                && (criteria.get("dateTo") == null || date.compareTo(criteria.get("dateTo")) <= 0);
    }

    /** Whether the receipt's value (or one of its values) is among the comma-separated wanted ones. */
    private static boolean within(JsonObject receipt, String name, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        Set<String> accepted = new HashSet<>(Arrays.asList(wanted.split(",")));
        JsonElement value = receipt.get(name);
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (accepted.contains(item.getAsString())) {
                    return true;
                }
            }
            return false;
        }
        return accepted.contains(value.getAsString());
    }

    /**
     * POST exports {searchCriteria: {receiptIDs} or {sharedMetaData: {folders}}, formats}: the
     * export of those receipts (or of the receipts in those folders), ready at once.
     */
    private void export(Exchange ex) throws IOException {
        Map<String, JsonObject> mine = mine(ex);
        if (mine == null) {
            return;
        }
        JsonObject options = ex.json();
        JsonObject criteria = options.getAsJsonObject("searchCriteria");
        Set<String> ids = strings(criteria.getAsJsonArray("receiptIDs"));
        JsonObject shared = criteria.getAsJsonObject("sharedMetaData");
        Set<String> folders = shared == null ? new HashSet<>() : strings(shared.getAsJsonArray("folders"));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject receipt : mine.values()) {
            if (ids.contains(StandInServer.string(receipt, "id"))
                    || !java.util.Collections.disjoint(folders, strings(receipt.getAsJsonArray("folders")))) {
                chosen.add(receipt);
            }
        }
        String id = StandInServer.newId();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject export = new JsonObject();
        export.addProperty("id", id);
        export.addProperty("createdAt", iso.format(new Date()));
        export.addProperty("ready", true);
        export.addProperty("failed", false);
        export.addProperty("resultSize", chosen.size());
        export.add("outputFormats", options.getAsJsonArray("formats"));
        export.addProperty("fileURL", server.url() + BASE + "exports/" + id + "/file");
        exports.put(id, export);
        exported.put(id, chosen);
        ex.send(200, export);
    }

    private void getExport(Exchange ex) throws IOException {
        JsonObject export = exports.get(ex.path(1));
        if (export == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown export.");
        } else {
            ex.send(200, export);
        }
    }

    /** GET exports/{id}/file: the export's receipts as CSV (the stand-in writes every format so). */
    private void exportFile(Exchange ex) throws IOException {
        List<JsonObject> chosen = exported.get(ex.path(1));
        if (chosen == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown export.");
            return;
        }
        StringBuilder csv = new StringBuilder("id,date,merchant,total,currency\n");
        for (JsonObject receipt : chosen) {
            csv.append(StandInServer.string(receipt, "id")).append(',')
                    .append(StandInServer.string(receipt, "receiptDate")).append(',')
                    .append(StandInServer.string(receipt.getAsJsonObject("merchant"), "name")).append(',')
                    .append(StandInServer.string(receipt.getAsJsonObject("total"), "grand")).append(',')
                    .append(StandInServer.string(receipt, "currencyCode")).append('\n');
        }
        ex.addHeader("Content-Disposition", "attachment; filename=\"receipts.csv\"");
        ex.sendText(200, csv.toString());
    }

    private static Set<String> strings(JsonArray array) {
        Set<String> values = new HashSet<>();
        if (array != null) {
            array.forEach(value -> values.add(value.getAsString()));
        }
        return values;
    }

    /** The signed-in user's receipts; without a valid receipt token, null and a 401 answer. */
    private Map<String, JsonObject> mine(Exchange ex) throws IOException {
        Map<String, JsonObject> mine = server.receipts.receiptsOf(ex);
        if (mine == null) {
            ex.error(401, "receipts", Exchange.SESSION_ENDED, "The receipt token is not valid.");
        }
        return mine;
    }

    /** The signed-in user's receipt of the path's id, or null. */
    private JsonObject receipt(Exchange ex) {
        Map<String, JsonObject> mine = server.receipts.receiptsOf(ex);
        return mine == null ? null : mine.get(ex.path(1));
    }

    /**
     * GET receipts/{id}/detail: {receipt, edit: {warrantyPeriod, returnPeriod}}, each period with
     * the date it ends on, counted from the receipt's date.
     */
    private void detail(Exchange ex) throws IOException {
        JsonObject receipt = receipt(ex);
        if (receipt == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown receipt.");
            return;
        }
        JsonObject edit = new JsonObject();
        for (String name : new String[]{"warrantyPeriod", "returnPeriod"}) {
            JsonObject period = receipt.getAsJsonObject(name);
            if (period != null) {
                period = period.deepCopy();
                period.addProperty("calculatedDate", end(StandInServer.string(receipt, "receiptDate"), period, 1).toString());
                edit.add(name, period);
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("receipt", receipt);
        detail.add("edit", edit);
        ReceiptDetails.addTo(detail, server.receipts.receiptsOf(ex), receipt);
        detail.add("receiptDisplay", server.receiptUploads.display(receipt));
        ex.send(200, detail);
    }

    /** PUT receipts/{id} {warrantyPeriod?, returnPeriod?, ...}: changes the fields given. */
    private void update(Exchange ex) throws IOException {
        JsonObject receipt = receipt(ex);
        if (receipt == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown receipt.");
            return;
        }
        ex.json().entrySet().forEach(e -> receipt.add(e.getKey(), e.getValue()));
        ex.send(200, new JsonObject());
    }

    /**
     * GET receipts/{id}/reminders: {reminders: [{id, type, reminderDatePeriod}]}, each period with
     * the day the reminder is due: that long before its warranty or return period ends.
     */
    private void reminders(Exchange ex) throws IOException {
        JsonObject receipt = receipt(ex);
        if (receipt == null) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown receipt.");
            return;
        }
        JsonArray reminders = new JsonArray();
        JsonObject periods = receipt.getAsJsonObject("reminderPeriods");
        if (periods != null) {
            for (Map.Entry<String, JsonElement> entry : periods.entrySet()) {
                reminders.add(reminder(receipt, entry.getKey(), entry.getValue().getAsJsonObject()));
            }
        }
        JsonObject list = new JsonObject();
        list.add("reminders", reminders);
        ex.send(200, list);
    }

    /** PUT receipts/{id}/reminders/{type} {duration, unit}: sets the receipt's reminder of that type. */
    private void setReminder(Exchange ex) throws IOException {
        JsonObject receipt = receipt(ex);
        String type = ex.path(2);
        if (receipt == null || !(type.equals("warranty") || type.equals("return"))) {
            ex.error(404, "receipts", Exchange.NOT_FOUND, "Unknown receipt or reminder type.");
            return;
        }
        if (!receipt.has("reminderPeriods")) {
            receipt.add("reminderPeriods", new JsonObject());
        }
        JsonObject period = ex.json();
        receipt.getAsJsonObject("reminderPeriods").add(type, period);
        if (!receipt.getAsJsonArray("reminders").contains(new com.google.gson.JsonPrimitive(type))) {
            receipt.getAsJsonArray("reminders").add(type);
        }
        ex.send(200, reminder(receipt, type, period));
    }

    private static JsonObject reminder(JsonObject receipt, String type, JsonObject period) {
        JsonObject reminderPeriod = period.deepCopy();
        JsonObject ofReceipt = receipt.getAsJsonObject(type.equals("warranty") ? "warrantyPeriod" : "returnPeriod");
        if (ofReceipt != null) {
            LocalDate ends = end(StandInServer.string(receipt, "receiptDate"), ofReceipt, 1);
            reminderPeriod.addProperty("calculatedDate", end(ends.toString(), period, -1).toString());
        }
        JsonObject reminder = new JsonObject();
        if (ofReceipt != null) {
            // The text of the device's notification when the reminder is due.
            JsonObject notification = new JsonObject();
            notification.addProperty("text", "The " + (type.equals("warranty") ? "warranty" : "return period") + " of your "
                    + receipt.getAsJsonObject("merchant").get("name").getAsString() + " receipt ends on "
                    + end(StandInServer.string(receipt, "receiptDate"), ofReceipt, 1) + ".");
            JsonObject display = new JsonObject();
            display.add("localNotification", notification);
            reminder.add("display", display);
        }
        reminder.addProperty("id", StandInServer.string(receipt, "id") + "-" + type);
        reminder.addProperty("type", type);
        reminder.add("reminderDatePeriod", reminderPeriod);
        return reminder;
    }

    /** The date so long after (sign 1) or before (sign -1) the given yyyy-MM-dd date. */
    static LocalDate end(String from, JsonObject period, int sign) {
        long amount = sign * period.get("duration").getAsLong();
        ChronoUnit unit = ChronoUnit.valueOf(period.get("unit").getAsString().toUpperCase(Locale.US) + "S");
        return LocalDate.parse(from).plus(amount, unit);
    }
}
