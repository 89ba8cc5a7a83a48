/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The branch and ATM locator as the app's LocatorService calls it, under
 * rest/api/locator/v1/{orgcode}/: POST locations/search with the search criteria. The seeded
 * locations (seed key "locations") whose name or address holds the criteria's keywords are found;
 * given a place (latitude and longitude), each gets its distance from it in the criteria's unit
 * (MILES unless KILOMETERS), nearest first. All of them come back in one page.
 */
class Locator {
    private static final double EARTH_RADIUS_MILES = 3958.8;
    private static final double KILOMETERS_PER_MILE = 1.609344;

    private final JsonArray locations;

    Locator(StandInServer server) {
        locations = server.seed.getAsJsonArray("locations");
        server.route("POST", "rest/api/locator/v1/([^/]+)/locations/search", server.withOrg(this::search));
    }

    private void search(Exchange ex) throws IOException {
        JsonObject criteria = ex.json();
        String keywords = StandInServer.string(criteria, "keywords");
        boolean place = criteria.has("latitude") && criteria.has("longitude");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : locations) {
            JsonObject location = element.getAsJsonObject().deepCopy();
            String text = (StandInServer.string(location, "name") + " " + StandInServer.string(location, "address"))
                    .toLowerCase(Locale.ROOT);
            if (keywords != null && !text.contains(keywords.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (place) {
                double miles = miles(criteria.get("latitude").getAsDouble(), criteria.get("longitude").getAsDouble(),
                        location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble());
                boolean km = "KILOMETERS".equals(StandInServer.string(criteria, "unit"));
                location.addProperty("distance", Math.round((km ? miles * KILOMETERS_PER_MILE : miles) * 100) / 100.0);
            }
            found.add(location);
        }
        if (place) {
            found.sort(Comparator.comparingDouble(location -> location.get("distance").getAsDouble()));
        }
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        JsonObject paging = new JsonObject();
        paging.addProperty("totalCount", found.size());
        paging.addProperty("pageSize", found.size());
        paging.addProperty("pageNumber", 0);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("paging", paging);
        ex.send(200, body);
    }

    /** The great-circle distance between two places, in miles. */
    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }
}
