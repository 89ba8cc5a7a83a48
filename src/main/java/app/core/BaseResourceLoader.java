package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads named resources as UTF-8 text through openStream, resolving names with resolvePath.
 */
public abstract class BaseResourceLoader implements AssetSource {

    protected abstract InputStream openStream(String path) throws IOException;

    protected abstract String resolvePath(String name);

    /**
     * Returns path with a trailing separator, or def when path is empty.
     */
    protected String normalizePath(String path, String def) {
        if (path == null || path.isEmpty()) {
            return def;
        }
        return path.endsWith("/") ? path : path + "/";
    }

    public String read(String name) throws IOException {
        try (InputStream in = openStream(resolvePath(name))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    @Override
    public String readText(String path) throws IOException {
        return read(path);
    }
}
