package app.core;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a bundled asset as it is. Reached through ReflectionHelper by its method name.
 */
public final class AssetStreams {

    private AssetStreams() {
    }

    public static InputStream \u02ca(AssetManager assets, String path) throws IOException {
        return assets.open(path);
    }
}
