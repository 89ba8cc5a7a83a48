package app.core;

import android.content.Context;

/**
 * Asset loader bound to an Android context.
 */
public class ContextAssetLoader implements AssetLoader {
    private final Context context;

    public ContextAssetLoader(Context context) {
        this.context = context;
    }
}
