package app.core;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads assets for a platform context.
 */
public interface AssetLoader {

    /** Opens the asset at path as it is. */
    InputStream openStream(AssetManager manager, String path) throws IOException;
}
