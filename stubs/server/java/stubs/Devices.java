/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Device registration as the app's DeviceRestClient calls it, under rest/api/device/v1/{orgcode}/:
 * device records (installId, publicKey, deviceId), signatures (signatureId plus whatever the app
 * sends) and each device's passcode state.
 */
class Devices {
    private static final String FEATURE = "device";

    private final StandInServer server;
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, JsonObject> signatures = new HashMap<>();
    /** The signed-on user a signature was submitted by. */
    private final Map<String, String> signatureUsers = new HashMap<>();
    /** Passcode state ("enabled" or "disabled") by device id. */
    private final Map<String, String> passcodes = new HashMap<>();
    /** The passcode chosen on a device, by device id; the user's own passcode until one is. */
    private final Map<String, String> pins = new HashMap<>();

    Devices(StandInServer server) {
        this.server = server;
        String base = "rest/api/device/v1/([^/]+)/";
        server.route("POST", base + "devices", server.withOrg(this::register));
        server.route("PUT", base + "devices/([^/]+)", server.withOrg(this::update));
        server.route("POST", base + "signature", server.withOrg(this::submitSignature));
        server.route("PUT", base + "signature/([^/]+)", server.withOrg(this::updateSignature));
        server.route("GET", base + "devices/([^/]+)/passcode", server.withOrg(this::passcode));
        server.route("PUT", base + "devices/([^/]+)/passcode", server.withOrg(this::setPasscode));
    }

    boolean hasPublicKey(String deviceId) {
        String publicKey = StandInServer.string(devices.get(deviceId), "publicKey");
        return publicKey != null && !publicKey.isEmpty();
    }

    boolean passcodeEnabled(String deviceId) {
        return "enabled".equals(passcodes.get(deviceId));
    }

    String passcode(String deviceId, String userPasscode) {
        return pins.getOrDefault(deviceId, userPasscode);
    }

    boolean hasSignature(String signatureId) {
        return signatureId != null && signatures.containsKey(signatureId);
    }

    String signatureUser(String signatureId) {
        return signatureId == null ? null : signatureUsers.get(signatureId);
    }

    /**
     * POST devices {installId, publicKey[, deviceId]}: stores the record, replacing one of the
     * same id. The id is the given deviceId, else the installId, else a new one.
     */
    private void register(Exchange ex) throws IOException {
        JsonObject device = ex.json();
        String id = StandInServer.string(device, "deviceId");
        if (id == null) {
            id = StandInServer.string(device, "installId");
        }
        if (id == null) {
            id = StandInServer.newId();
        }
        device.addProperty("deviceId", id);
        devices.put(id, device);
        ex.send(200, device);
    }

    /** PUT devices/{deviceId}: changes the given fields of a stored record. */
    private void update(Exchange ex) throws IOException {
        JsonObject device = devices.get(ex.path(2));
        if (device == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown device.");
            return;
        }
        ex.json().entrySet().forEach(e -> device.add(e.getKey(), e.getValue()));
        device.addProperty("deviceId", ex.path(2));
        ex.send(200, device);
    }

    /**
     * POST signature: stores the body under its signatureId, or a new one, and notes the
     * signed-on user of the request, if any.
     */
    private void submitSignature(Exchange ex) throws IOException {
        JsonObject signature = ex.json();
        String id = StandInServer.string(signature, "signatureId");
        if (id == null) {
            id = StandInServer.newId();
        }
        signature.addProperty("signatureId", id);
        signatures.put(id, signature);
        SignOn.User user = server.signOn.user(ex);
        if (user != null) {
            signatureUsers.put(id, user.username);
        }
        ex.send(200, signature);
    }

    /** PUT signature/{signatureId}: changes the given fields of a stored signature. */
    private void updateSignature(Exchange ex) throws IOException {
        JsonObject signature = signatures.get(ex.path(2));
        if (signature == null) {
            ex.error(404, FEATURE, Exchange.NOT_FOUND, "Unknown signature.");
            return;
        }
        ex.json().entrySet().forEach(e -> signature.add(e.getKey(), e.getValue()));
        signature.addProperty("signatureId", ex.path(2));
        ex.send(200, signature);
    }

    /** GET devices/{deviceId}/passcode: {"passcode": {"state": ...}}, "disabled" until set. */
    private void passcode(Exchange ex) throws IOException {
        ex.send(200, passcodeHolder(passcodes.getOrDefault(ex.path(2), "disabled")));
    }

    /**
     * PUT devices/{deviceId}/passcode {"state": "enabled"|"disabled"[, "pin"]}: stores the state
     * and the passcode chosen, if any; turning it off forgets the chosen one.
     */
    private void setPasscode(Exchange ex) throws IOException {
        JsonObject body = ex.json();
        String state = StandInServer.string(body, "state");
        if (!"enabled".equals(state) && !"disabled".equals(state)) {
            ex.error(400, FEATURE, Exchange.BAD_REQUEST, "The passcode state must be enabled or disabled.");
            return;
        }
        passcodes.put(ex.path(2), state);
        String pin = StandInServer.string(body, "pin");
        if ("disabled".equals(state)) {
            pins.remove(ex.path(2));
        } else if (pin != null) {
            pins.put(ex.path(2), pin);
        }
        ex.send(200, passcodeHolder(state));
    }

    private static JsonObject passcodeHolder(String state) {
        JsonObject passcode = new JsonObject();
        passcode.addProperty("state", state);
        JsonObject holder = new JsonObject();
        holder.add("passcode", passcode);
        return holder;
    }
}
