package app.core;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Reads service answers as JSON with the app's Gson.
 */
public class ApiClientFactory {
    private static final ApiClientFactory instance = new ApiClientFactory();

    private final Gson gson = new Gson();

    public static ApiClientFactory getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public <T> T parse(ResponseBody body, Class<T> type) throws IOException {
        return gson.fromJson(body.string(), type);
    }

    /**
     * Null when there is no body.
     */
    public <T> T fromJson(ResponseBody body, Class<T> type) throws IOException {
        return body == null ? null : parse(body, type);
    }
}
