package app.core;

import java.io.IOException;

/**
 * Reads the app's bundled files.
 */
public interface AssetSource {

    String readText(String path) throws IOException;
}
