/*
 * Fetches a JSON array of select options from a fixed config path through FeatureFlags, parses it
 * with the shared Gson instance and hands the list to the caller's callback. Fetch errors are
 * passed through unchanged.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StateConfigLoader {
    private final String statesPath= "/config/states.json";

    /**
     * Loads configured states.
     * Uses AppContext gson object.
     */
    public void loadStates (final Callback2<List<SelectOption>> callback) {
        FeatureFlags.getInstance().fetchBytes(statesPath, new Callback2<byte[]>(){

            @Override
            public void onSuccess(byte[] result) {
                Type type = new TypeToken<ArrayList<SelectOption>>() {}.getType();
                // Decodes the bytes with the platform default charset.
                String json = new String(result);
                // A Gson parse exception is not caught here, so it propagates out of onSuccess
                // instead of reaching callback.onError.
                List<SelectOption> stateList = AppContext.getInstance().getGson().fromJson(json, type);
                callback.onSuccess(stateList);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
}
