/*
 * Implements AssetLoader by opening the path through the AssetManager passed to each call, and
 * lets any IOException reach the caller.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asset loader bound to an Android context.
 */
public class ContextAssetLoader implements AssetLoader {
    private final Context context;

    public ContextAssetLoader(Context context) {
        this.context = context;
    }

    @Override
    public InputStream openStream(AssetManager manager, String path) throws IOException {
        return manager.open(path);
    }
}
