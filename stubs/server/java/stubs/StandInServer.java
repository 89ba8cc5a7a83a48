/*
 * A stand-in for the bank's servers, for running and testing the app on this machine. It serves
 * the REST endpoints the app calls from memory, on 127.0.0.1 only, seeded from seed.json.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server: an in-memory HTTP server seeded from the class path resource
 * {@code seed.json}. Each instance keeps its own state, which requests change.
 *
 * <p>It serves the app configuration here, sign-on in {@link SignOn} and device registration in
 * {@link Devices}. Paths are relative to {@link #url()}.
 */
public class StandInServer {

    /** Answers one request whose path matched a route. */
    interface Handler {
        void handle(Exchange ex) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private boolean verbose;
    final JsonObject seed;
    final String orgCode;
    private int changes;
    final SignOn signOn;
    final Devices devices;
    final Accounts accounts;
    final Transfers transfers;
    final DeviceValidation deviceValidation;
    final Receipts receipts;
    final ReceiptUploads receiptUploads;

    private StandInServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        this.orgCode = seed.get("orgCode").getAsString();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::dispatch);
        route("GET", "rest/api/appconfig/v2/([^/]+)/configuration/([^/]+)/([^/]+)(?:/([^/]+)/([^/]+))?",
                this::configuration);
        signOn = new SignOn(this);
        devices = new Devices(this);
        accounts = new Accounts(this);
        transfers = new Transfers(this);
        deviceValidation = new DeviceValidation(this);
        new Payments(this);
        new CheckDeposits(this);
        new P2pEnrollment(this);
        receipts = new Receipts(this);
        new ReceiptScreens(this);
        new CreditScores(this);
        new Locator(this);
        new ActivityLog(this);
        new ReceiptFolders(this);
        new ReceiptEmails(this);
        new ReceiptDetails(this);
        new Statements(this);
        receiptUploads = new ReceiptUploads(this);
        new Content(this);
    }

    /**
     * Starts a server on the given port of 127.0.0.1, or on a free one for 0.
     */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port, loadSeed());
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Sets a property of the app configuration, under a new configuration version so that apps
     * fetch it again.
     */
    public void configure(String key, String value) {
        JsonObject configuration = seed.getAsJsonObject("configuration");
        configuration.getAsJsonObject("properties").addProperty(key, value);
        configuration.addProperty("version", string(configuration, "version") + "." + (++changes));
    }

    /**
     * Runs the server alone and prints its url, and each request it answers. The port comes from
     * args[0], or is a free one.
     */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.verbose = true;
        System.out.println(server.url());
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Adds a route; the regex must match the whole path, without its leading slash.
     */
    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /**
     * Wraps a handler whose first path group is an org code, answering 404 for an unknown one.
     */
    Handler withOrg(Handler handler) {
        return ex -> {
            if (orgCode.equals(ex.path(1))) {
                handler.handle(ex);
            } else {
                ex.error(404, "cpf.service", Exchange.UNKNOWN_ORG, "Unknown organization " + ex.path(1) + ".");
            }
        };
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A string member of a JSON object, or null when it or the object is missing. */
    static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void dispatch(HttpExchange http) {
        Exchange ex = new Exchange(http, null);
        try {
            String path = http.getRequestURI().getPath().substring(1);
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher matcher = route.path.matcher(path);
                if (matcher.matches()) {
                    pathKnown = true;
                    if (route.method.equals(http.getRequestMethod())) {
                        ex = new Exchange(http, matcher);
                        route.handler.handle(ex);
                        return;
                    }
                }
            }
            ex.error(pathKnown ? 405 : 404, "cpf.service", Exchange.NOT_FOUND, "No such resource.");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.error(500, "cpf.service", Exchange.NOT_FOUND, String.valueOf(e));
            } catch (Exception ignored) {
                // the answer had already started
            }
        } finally {
            if (verbose) {
                System.out.println(http.getRequestMethod() + " " + http.getRequestURI() + " -> " + ex.status());
            }
            http.close();
        }
    }

    /**
     * The app configuration, by fingerprint (3 path parts) or by product, platform and form factor
     * (5 parts): 404 for an unknown org or an unsupported app version, 304 when the caller has the
     * seeded version, else the configuration in the requested locale.
     */
    private void configuration(Exchange ex) throws IOException {
        boolean supported = false;
        for (JsonElement version : seed.getAsJsonArray("appVersions")) {
            supported |= version.getAsString().equals(ex.path(3));
        }
        if (!orgCode.equals(ex.path(1)) || !supported) {
            ex.error(404, "appconfig", Exchange.UPDATE_REQUIRED,
                    "This version of the app is no longer supported. Please update the app.");
            return;
        }
        JsonObject configuration = seed.getAsJsonObject("configuration");
        if (string(configuration, "version").equals(ex.query("configVersion"))) {
            ex.sendEmpty(304);
            return;
        }
        // "{server}" in a value stands for this server's own address.
        JsonObject answer = JsonParser.parseString(configuration.toString().replace("{server}", url())).getAsJsonObject();
        String locale = ex.query("locale");
        if (locale != null && !locale.isEmpty()) {
            answer.addProperty("locale", locale);
        }
        JsonObject body = new JsonObject();
        body.add("configuration", answer);
        ex.send(200, body);
    }
}
