/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The credit score partner as RestCreditScoreProvider calls it, under rest/api/creditscore/{orgcode}/:
 * the signed-on user's score (seeded under "creditScores" by user name) and a one-time link to the
 * partner's page that shows it. Each call must carry the bank's partner credentials.
 */
class CreditScores {
    private static final String FEATURE = "creditscore";

    private final StandInServer server;
    private final JsonObject seed;
    /** The user each issued page link is for, by its token. */
    private final Map<String, String> pages = new HashMap<>();

    CreditScores(StandInServer server) {
        this.server = server;
        this.seed = server.seed.getAsJsonObject("creditScores");
        JsonObject properties = server.seed.getAsJsonObject("configuration").getAsJsonObject("properties");
        properties.addProperty("mbank.creditscore.api.url", server.url() + "rest/api/creditscore/");
        String base = "rest/api/creditscore/([^/]+)/";
        server.route("POST", base + "score", server.withOrg(this::score));
        server.route("POST", base + "redirect", server.withOrg(this::redirect));
        server.route("GET", "creditscore/page/([^/]+)", this::page);
    }

    /** The signed-on user's name, or null after answering 401 for no session or wrong credentials. */
    private String user(Exchange ex) throws IOException {
        JsonObject auth = ex.json();
        JsonObject partner = seed.getAsJsonObject("partner");
        SignOn.User user = server.signOn.user(ex);
        if (user == null || !partner.get("authId").equals(auth.get("authId"))
                || !partner.get("authKey").equals(auth.get("authKey"))) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "The credit score service refused the request.");
            return null;
        }
        return user.username;
    }

    /** The user's score, or not enrolled for a user without one. */
    private JsonObject scoreOf(String username) {
        JsonObject users = seed.getAsJsonObject("users");
        if (users.has(username)) {
            JsonObject score = users.getAsJsonObject(username).deepCopy();
            score.addProperty("enrolled", true);
            return score;
        }
        JsonObject none = new JsonObject();
        none.addProperty("enrolled", false);
        return none;
    }

    private void score(Exchange ex) throws IOException {
        String username = user(ex);
        if (username != null) {
            ex.send(200, scoreOf(username));
        }
    }

    private void redirect(Exchange ex) throws IOException {
        String username = user(ex);
        if (username != null) {
            String token = StandInServer.newId();
            pages.put(token, username);
            JsonObject body = new JsonObject();
            body.addProperty("url", server.url() + "creditscore/page/" + token);
            ex.send(200, body);
        }
    }

    /** The partner's page for the link's user: once, as such links are. */
    private void page(Exchange ex) throws IOException {
        String username = pages.remove(ex.path(1));
        if (username == null) {
            ex.sendText(404, "This link has expired.");
            return;
        }
        JsonObject score = scoreOf(username);
        ex.sendText(200, score.get("enrolled").getAsBoolean()
                ? "<html><body><h1>Your Credit Score</h1><p>" + StandInServer.string(score, "score")
                        + " (" + StandInServer.string(score, "rating") + ")</p></body></html>"
                : "<html><body><h1>Your Credit Score</h1><p>Enroll to see your score.</p></body></html>");
    }
}
