package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A push provider named in the plugin configuration: its channel id and, for each field of a
 * push message, the payload key that carries it.
 */
public class PushNotification {
    private String channelId;
    private Map<String, String> extras = new HashMap<>();

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public HashMap<String, String> getExtras() {
        return new HashMap<>(extras);
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
