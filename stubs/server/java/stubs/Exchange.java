/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * One request to the stand-in server: its path groups, query, form, JSON body, headers and
 * cookies, and the means to answer it.
 */
class Exchange {
    /** Error codes in error answers ({"status": {"messages": [{type, feature, code, value}]}}). */
    static final int WRONG_PASSWORD = 1001;
    static final int WRONG_PASSCODE = 1002;
    static final int WRONG_TOKEN = 1003;
    static final int DEVICE_NOT_RECOGNIZED = 1004;
    static final int SESSION_ENDED = 1005;
    static final int BAD_REQUEST = 1006;
    static final int UNKNOWN_ORG = 1007;
    static final int UPDATE_REQUIRED = 1008;
    static final int NOT_FOUND = 1009;
    /** The transfer service's "sign on again to approve this". */
    static final int STEP_UP_REQUIRED = 9999;

    private final HttpExchange http;
    private final Matcher path;
    private Map<String, String> query;
    private String body;
    private int status;

    Exchange(HttpExchange http, Matcher path) {
        this.http = http;
        this.path = path;
    }

    String path(int group) {
        return path.group(group);
    }

    String query(String name) {
        if (query == null) {
            query = parse(http.getRequestURI().getRawQuery());
        }
        return query.get(name);
    }

    /** The body as an application/x-www-form-urlencoded form. */
    Map<String, String> form() throws IOException {
        return parse(body());
    }

    /** The body as a JSON object, empty when there is no body. */
    JsonObject json() throws IOException {
        String text = body();
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    String cookie(String name) {
        List<String> cookies = http.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String cookie : line.split(";")) {
                    cookie = cookie.trim();
                    if (cookie.startsWith(name + "=")) {
                        return cookie.substring(name.length() + 1);
                    }
                }
            }
        }
        return null;
    }

    /** The token of an "Authorization: Bearer TOKEN" header, or null. */
    String bearer() {
        String authorization = header("Authorization");
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return authorization.substring(7).trim();
        }
        return null;
    }

    void addHeader(String name, String value) {
        http.getResponseHeaders().add(name, value);
    }

    int status() {
        return status;
    }

    void send(int status, JsonElement json) throws IOException {
        addHeader("Content-Type", "application/json;charset=UTF-8");
        send(status, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    void sendText(int status, String text) throws IOException {
        addHeader("Content-Type", "text/plain;charset=UTF-8");
        send(status, text.getBytes(StandardCharsets.UTF_8));
    }

    void sendEmpty(int status) throws IOException {
        this.status = status;
        http.sendResponseHeaders(status, -1);
    }

    /** An error answer in the form the app's BaseErrorMapper reads. */
    void error(int status, String feature, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("type", "error");
        error.addProperty("feature", feature);
        error.addProperty("code", code);
        error.addProperty("value", message);
        JsonArray messages = new JsonArray();
        messages.add(error);
        JsonObject statusObject = new JsonObject();
        statusObject.add("messages", messages);
        JsonObject body = new JsonObject();
        body.add("status", statusObject);
        send(status, body);
    }

    void send(int status, byte[] bytes) throws IOException {
        this.status = status;
        http.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request's body as it came, for one that is not text. */
    byte[] bytes() throws IOException {
        return http.getRequestBody().readAllBytes();
    }

    private String body() throws IOException {
        if (body == null) {
            body = new String(http.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        return body;
    }

    /** Parses "a=1&b=2", URL-decoded, in order; a repeated name keeps its last value. */
    static Map<String, String> parse(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                String name = i < 0 ? pair : pair.substring(0, i);
                String value = i < 0 ? "" : pair.substring(i + 1);
                values.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
