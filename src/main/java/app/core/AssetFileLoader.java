/*
 * Opens asset files for the base resource loader through an AssetManager. resolvePath joins the
 * stored base path with a name that has lost one leading separator, and openStream passes the
 * AssetManager and that path to a static method found by reflection on a class returned by
 * ReflectionHelper. Failures from the reflective call are unwrapped to their cause and rethrown
 * without being declared.
 */
package app.core;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetFileLoader extends BaseResourceLoader {
    /**
     * Static, so one pair of counters is shared by every loader; openStream only reads counter and
     * only writes lastCounter.
     */
    private static int counter = 1;
    private static int lastCounter;
    /**
     * Starts empty, so resolvePath returns the name minus any leading separator until a base path
     * is set.
     */
    private String basePath = "";
    private AssetManager assets;

    public AssetFileLoader(AssetManager resources) {
        this.assets = resources;
    }

    public AssetFileLoader(AssetManager resources, String basePath) {
        this(resources);
        setBasePath(basePath);
    }

    public String getBasePath() {
        return this.basePath;
    }

    public void setBasePath(String basePath) {
        // The base path is stored in the form normalizePath returns, not as given.
        this.basePath = normalizePath(basePath, "");
    }

    @Override // app.core.BaseResourceLoader
    protected InputStream openStream(String path) throws IOException {
        try {
            int branch;
            // With counter at its starting value 1, next is 40, which is even, so branch is 88 and
            // the else path runs; both paths make the same reflective call.
            int next = counter + 39;
            lastCounter = next % 128;
            branch = next % 2 != 0 ? 48 : 88;
            InputStream stream;
            if (branch != 88) {
                AssetManager assetManager = this.assets;
                try {
                    Object[] args = {assetManager, path};
                    stream = (InputStream) ((Class) ReflectionHelper.findClass(3, '\0', 0))
                            .getMethod("\u02ca", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable cause) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown so that callers see the original exception, such as an IOException.
                    Throwable inner = cause.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw cause;
                }
                int length = ((Object[]) null).length;
            } else {
                AssetManager assetManager = this.assets;
                try {
                    Object[] args = {assetManager, path};
                    stream = (InputStream) ((Class) ReflectionHelper.findClass(3, '\0', 0))
                            .getMethod("\u02ca", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable cause) {
                    Throwable inner = cause.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw cause;
                }
            }
            return stream;
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.core.BaseResourceLoader
    protected String resolvePath(String name) {
        // Only one leading slash or backslash is dropped: with base path "web/", "/img/a.png"
        // becomes "web/img/a.png", while "//a" keeps one slash.
        if (name.startsWith("/") || name.startsWith("\\")) {
            name = name.substring(1);
        }
        return getBasePath() + name;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type is never reached and only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
