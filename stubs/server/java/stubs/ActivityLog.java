/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;

import java.io.IOException;

/**
 * The bank's activity log as the app's ActivityLogService calls it, under
 * rest/api/activitylog/v1/{orgcode}/: POST events keeps an event as it comes; GET events lists
 * those kept, oldest first.
 */
class ActivityLog {
    private final JsonArray events = new JsonArray();

    ActivityLog(StandInServer server) {
        String base = "rest/api/activitylog/v1/([^/]+)/events";
        server.route("POST", base, server.withOrg(this::log));
        server.route("GET", base, server.withOrg(ex -> ex.send(200, events)));
    }

    private void log(Exchange ex) throws IOException {
        events.add(ex.json());
        ex.sendEmpty(204);
    }
}
