/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sign-on as the app's RestAuthProvider calls it: an OAuth2 implicit authorize that redirects to
 * step authentication until a step is passed, then to the redirect URI with an access token.
 *
 * <p>A session lives {@code sessionMinutes} (seed) after its last step or touch. It is found by
 * its access token ("Authorization: Bearer"), by a {@code session} query parameter, or by the
 * {@code SESSION} cookie.
 */
class SignOn {
    private static final String FEATURE = "authentication";
    private static final String STEP_UP = "stepup_mfa_mbank";
    /** A device validation of a signed-on session: the org code, then the account's PIN or CVV. */
    private static final String CHALLENGE = "stepup_challenge_mbank";

    static class User {
        String username;
        String password;
        String passcode;
        /** A step-up token asked for after the password; none for most users. */
        String token;
    }

    private static class Session {
        String id;
        String clientId;
        String redirectUri;
        String deviceId;
        User user;
        boolean authenticated;
        /** When its last step was passed. */
        long authenticatedAt;
        /** The process named in the last 401 answer, which must come next. */
        String pending;
        int step = 1;
        String token;
        long expiresAt;
        /** The account and type (PIN or CVV) of a device validation, and whether its challenge was asked. */
        String challengeAccount;
        String challengeType;
        boolean challengeAsked;
    }

    private final StandInServer server;
    private final long sessionMillis;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> tokens = new HashMap<>();
    /** Install nonce by client id. */
    private final Map<String, String> nonces = new HashMap<>();

    SignOn(StandInServer server) {
        this.server = server;
        sessionMillis = server.seed.get("sessionMinutes").getAsLong() * 60_000;
        for (JsonElement element : server.seed.getAsJsonArray("users")) {
            JsonObject seeded = element.getAsJsonObject();
            User user = new User();
            user.username = StandInServer.string(seeded, "username");
            user.password = StandInServer.string(seeded, "password");
            user.passcode = StandInServer.string(seeded, "passcode");
            user.token = StandInServer.string(seeded, "token");
            users.put(user.username, user);
        }
        server.route("GET", "oauth2/oauth/authorize", this::authorize);
        server.route("GET", "oauth2/authenticate/revoke", this::revoke);
        server.route("GET", "oauth2/authenticate/touch", this::touch);
        server.route("GET", "oauth2/authenticate/([^/]+)", this::steps);
        server.route("POST", "oauth2/authenticate/([^/]+)/([^/]+)", this::submit);
    }

    /** The signed-on user of a request, or null. */
    User user(Exchange ex) {
        Session session = session(ex);
        return session != null && session.authenticated ? session.user : null;
    }

    /** When the request's session was signed on (System.nanoTime), or 0 when it is not. */
    long signedOnAt(Exchange ex) {
        Session session = session(ex);
        return session != null && session.authenticated ? session.authenticatedAt : 0;
    }

    User user(String username) {
        return username == null ? null : users.get(username);
    }

    /**
     * GET oauth2/oauth/authorize?redirect_uri&response_type=token&client_id&orgcode[&session]: 302
     * to the redirect URI with "#access_token=..." for a signed-on session, else 302 to a new
     * session's step page. Sets the X-Install-Nonce cookie, one nonce per client id.
     */
    private void authorize(Exchange ex) throws IOException {
        String clientId = ex.query("client_id");
        String redirectUri = ex.query("redirect_uri");
        if (!"token".equals(ex.query("response_type")) || clientId == null || redirectUri == null) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "response_type=token, client_id and redirect_uri are required.");
            return;
        }
        if (!server.orgCode.equals(ex.query("orgcode"))) {
            ex.error(403, FEATURE, Exchange.UNKNOWN_ORG, "Unknown organization.");
            return;
        }
        ex.addHeader("Set-Cookie", "X-Install-Nonce=" + nonces.computeIfAbsent(clientId, k -> StandInServer.newId()) + "; Path=/");
        Session session = session(ex);
        // A session gives its token once, to the authorize that ends its sign-on; a later
        // authorize, as when the app starts again, begins a new sign-on.
        if (session != null && session.authenticated && session.token == null) {
            session.token = StandInServer.newId();
            tokens.put(session.token, session);
            ex.addHeader("Location", redirectUri + "#access_token=" + session.token
                    + "&token_type=bearer&expires_in=" + sessionMillis / 1000);
        } else {
            session = new Session();
            session.id = StandInServer.newId();
            session.clientId = clientId;
            session.redirectUri = redirectUri;
            String prefix = "fisv1_implicit_" + server.orgCode + "_";
            session.deviceId = clientId.startsWith(prefix) ? clientId.substring(prefix.length()) : null;
            sessions.put(session.id, session);
            ex.addHeader("Location", server.url() + "oauth2/authenticate/" + session.id);
        }
        extend(session);
        answerHeaders(ex, session);
        ex.sendEmpty(302);
    }

    /**
     * GET oauth2/authenticate/{session}: the processes this session may use, as
     * {"authentication_step": n, "processes": {...}}.
     */
    private void steps(Exchange ex) throws IOException {
        Session session = find(ex.path(1));
        if (session == null) {
            ex.error(404, FEATURE, Exchange.SESSION_ENDED, "Your session has ended. Please sign on again.");
            return;
        }
        String details = ex.header("X-AuthRequest-Passthru-Details");
        if (details != null && session.authenticated) {
            startChallenge(ex, session, details);
            return;
        }
        JsonObject processes = new JsonObject();
        if (server.devices.passcodeEnabled(session.deviceId)) {
            processes.add("passcode_mbank", process(session, "passcode_mbank", "passcode",
                    "orgcode", "passcode", "signatureid", "install_nonce"));
        }
        processes.add("mfa_mbank", process(session, "mfa_mbank", "credentials",
                "orgcode", "username", "password", "registerdevice"));
        if (server.devices.hasPublicKey(session.deviceId)) {
            processes.add("device_mbank", process(session, "device_mbank", "device",
                    "orgcode", "signatureid", "install_nonce"));
        }
        answerHeaders(ex, session);
        ex.send(200, answer(session, processes));
    }

    /**
     * POST oauth2/authenticate/{session}/{process} with the step inputs as a form: 302 with body
     * "Authenticated" and Location (the authorize URL that gives the token) when signed on, 401
     * naming the next process when one more step is needed, 403 with an error for wrong input.
     */
    private void submit(Exchange ex) throws IOException {
        Session session = find(ex.path(1));
        String process = ex.path(2);
        if (session == null) {
            ex.error(404, FEATURE, Exchange.SESSION_ENDED, "Your session has ended. Please sign on again.");
            return;
        }
        if (session.pending != null && !session.pending.equals(process)) {
            ex.error(403, FEATURE, Exchange.BAD_REQUEST, "Please complete the " + session.pending + " step.");
            return;
        }
        Map<String, String> form = ex.form();
        User user = session.user;
        switch (process) {
            case "mfa_mbank":
                user = user(form.get("username"));
                if (user == null || !user.password.equals(form.get("password"))) {
                    ex.error(403, FEATURE, Exchange.WRONG_PASSWORD, "The user ID or password you entered is incorrect.");
                    return;
                }
                if (user.token != null) {
                    session.user = user;
                    session.pending = STEP_UP;
                    session.step++;
                    extend(session);
                    JsonObject processes = new JsonObject();
                    processes.add(STEP_UP, process(session, STEP_UP, "token", "token"));
                    answerHeaders(ex, session);
                    ex.send(401, answer(session, processes));
                    return;
                }
                break;
            case STEP_UP:
                if (!STEP_UP.equals(session.pending) || !user.token.equals(form.get("token"))) {
                    ex.error(403, FEATURE, Exchange.WRONG_TOKEN, "The token you entered is incorrect.");
                    return;
                }
                break;
            case "passcode_mbank":
                user = signatureUser(form.get("signatureid"));
                if (!server.devices.passcodeEnabled(session.deviceId) || !server.devices.passcode(session.deviceId, user.passcode).equals(form.get("passcode"))) {
                    ex.error(403, FEATURE, Exchange.WRONG_PASSCODE, "The passcode you entered is incorrect.");
                    return;
                }
                break;
            case "device_mbank":
                user = signatureUser(form.get("signatureid"));
                if (!server.devices.hasPublicKey(session.deviceId) || !server.devices.hasSignature(form.get("signatureid"))) {
                    ex.error(403, FEATURE, Exchange.DEVICE_NOT_RECOGNIZED, "This device is not registered for sign-on.");
                    return;
                }
                break;
            case CHALLENGE:
                if (!challenge(ex, session, form)) {
                    return;
                }
                break;
            default:
                ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown authentication process " + process + ".");
                return;
        }
        session.user = user;
        session.pending = null;
        session.authenticated = true;
        session.authenticatedAt = System.nanoTime();
        session.step++;
        extend(session);
        ex.addHeader("Location", server.url() + "oauth2/oauth/authorize?response_type=token"
                + "&client_id=" + encode(session.clientId) + "&redirect_uri=" + encode(session.redirectUri)
                + "&orgcode=" + encode(server.orgCode) + "&session=" + session.id);
        answerHeaders(ex, session);
        ex.sendText(302, "Authenticated");
    }

    /**
     * A device validation: the passthru details ("key=value;...") name the account
     * (deviceSecurityAccountID) and PIN or CVV (deviceSecurityType); answers the challengestart
     * step, which asks for the org code.
     */
    private void startChallenge(Exchange ex, Session session, String details) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : details.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String account = values.get("deviceSecurityAccountID");
        String type = values.get("deviceSecurityType");
        if (server.deviceValidation.input(account, type) == null) {
            ex.error(403, FEATURE, Exchange.BAD_REQUEST, "This account cannot validate your device.");
            return;
        }
        session.challengeAccount = account;
        session.challengeType = type;
        session.challengeAsked = false;
        session.pending = CHALLENGE;
        JsonObject processes = new JsonObject();
        processes.add(CHALLENGE, process(session, CHALLENGE, "challengestart", "orgcode"));
        answerHeaders(ex, session);
        ex.send(200, answer(session, processes));
    }

    /**
     * A step of a started device validation: the org code answers 401 with the challenge step
     * (the PIN or CVV input); then true for the right PIN or CVV, a 403 for a wrong one.
     */
    private boolean challenge(Exchange ex, Session session, Map<String, String> form) throws IOException {
        String input = server.deviceValidation.input(session.challengeAccount, session.challengeType);
        if (input == null) {
            ex.error(403, FEATURE, Exchange.BAD_REQUEST, "No device validation was started.");
            return false;
        }
        if (!session.challengeAsked) {
            if (!server.orgCode.equals(form.get("orgcode"))) {
                ex.error(403, FEATURE, Exchange.UNKNOWN_ORG, "Unknown organization.");
                return false;
            }
            session.challengeAsked = true;
            JsonObject processes = new JsonObject();
            processes.add(CHALLENGE, process(session, CHALLENGE, "challenge", input));
            answerHeaders(ex, session);
            ex.send(401, answer(session, processes));
            return false;
        }
        if (!server.deviceValidation.matches(session.challengeAccount, session.challengeType, form)) {
            ex.error(403, FEATURE, DeviceValidation.WRONG_CHALLENGE, "The " + session.challengeType + " you entered is incorrect.");
            return false;
        }
        session.challengeAccount = null;
        return true;
    }

    /** GET oauth2/authenticate/revoke: ends the request's session, if any; always 200. */
    private void revoke(Exchange ex) throws IOException {
        Session session = session(ex);
        if (session != null) {
            end(session);
        }
        ex.sendEmpty(200);
    }

    /** GET oauth2/authenticate/touch: extends a signed-on session (200), else 401. */
    private void touch(Exchange ex) throws IOException {
        Session session = session(ex);
        if (session == null || !session.authenticated) {
            ex.error(401, FEATURE, Exchange.SESSION_ENDED, "Your session has ended. Please sign on again.");
            return;
        }
        extend(session);
        ex.sendEmpty(200);
    }

    /** The user a signature was submitted for, else the first seeded user. */
    private User signatureUser(String signatureId) {
        User user = user(server.devices.signatureUser(signatureId));
        return user != null ? user : users.values().iterator().next();
    }

    private Session session(Exchange ex) {
        String token = ex.bearer();
        if (token != null) {
            Session session = tokens.get(token);
            return session == null ? null : find(session.id);
        }
        String id = ex.query("session");
        return find(id != null ? id : ex.cookie("SESSION"));
    }

    /** The live session of that id; an expired one is ended. */
    private Session find(String id) {
        Session session = id == null ? null : sessions.get(id);
        if (session != null && session.expiresAt < System.currentTimeMillis()) {
            end(session);
            return null;
        }
        return session;
    }

    private void extend(Session session) {
        session.expiresAt = System.currentTimeMillis() + sessionMillis;
    }

    private void end(Session session) {
        sessions.remove(session.id);
        if (session.token != null) {
            tokens.remove(session.token);
        }
    }

    /** The session cookie and "X-AuthResponse-Passthru-Details: orgcode=..;;;msid=..[;;;username=..]". */
    private void answerHeaders(Exchange ex, Session session) {
        ex.addHeader("Set-Cookie", "SESSION=" + session.id + "; Path=/");
        String details = "orgcode=" + server.orgCode + ";;;msid=" + session.id;
        if (session.user != null) {
            details += ";;;username=" + session.user.username;
        }
        ex.addHeader("X-AuthResponse-Passthru-Details", details);
    }

    private JsonObject answer(Session session, JsonObject processes) {
        JsonObject answer = new JsonObject();
        answer.addProperty("authentication_step", session.step);
        answer.add("processes", processes);
        return answer;
    }

    /**
     * {name, step, next, stepInputs: [{name, hidden, value}]}; next is the absolute URL to post
     * the inputs to.
     */
    private JsonObject process(Session session, String name, String step, String... inputs) {
        JsonObject process = new JsonObject();
        process.addProperty("name", name);
        process.addProperty("step", step);
        process.addProperty("next", server.url() + "oauth2/authenticate/" + session.id + "/" + name);
        JsonArray stepInputs = new JsonArray();
        for (String input : inputs) {
            JsonObject stepInput = new JsonObject();
            stepInput.addProperty("name", input);
            stepInput.addProperty("hidden", false);
            if (input.equals("registerdevice")) {
                stepInput.addProperty("value", "false");
            }
            stepInputs.add(stepInput);
        }
        process.add("stepInputs", stepInputs);
        return process;
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
