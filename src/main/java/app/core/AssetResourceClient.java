/*
 * Serves WebView requests whose URL begins with urlPrefix from the app's assets and passes every
 * other request to the inherited Crosswalk handling. loadAssetResponse strips the prefix to get an
 * asset path, picks a mime type from the path's extension and opens the asset through an
 * AssetLoader, by default DefaultAssetLoader. The static counter and sequence fields are shared by
 * all instances. loadAssetResponse and decode rewrite them on each call, and their parity checks
 * choose between paired branches.
 */
package app.core;

import android.content.res.AssetManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;

import org.crosswalk.engine.XWalkCordovaResourceClient;
import org.crosswalk.engine.XWalkWebViewEngine;
import org.xwalk.core.XWalkView;

/**
 * Answers requests below a URL prefix from the app's assets; other requests get the
 * default handling.
 */
public class AssetResourceClient extends XWalkCordovaResourceClient {

    // Counters that drive the obfuscated branch choices below.
    private static int counter;
    private static int sequence = 1;
    private static final byte[] encodedData = {52, 125, 70, -9, 6, -7, -18, 18};
    private AssetManager assets;
    private String urlPrefix;
    private AssetLoader assetLoader;

    public AssetResourceClient(XWalkWebViewEngine engine, AssetManager assets, String urlPrefix) {
        this(engine, assets, urlPrefix, new DefaultAssetLoader());
    }

    public AssetResourceClient(XWalkWebViewEngine engine, AssetManager assets, String urlPrefix, AssetLoader assetLoader) {
        super(engine);
        this.assets = assets;
        this.urlPrefix = urlPrefix;
        this.assetLoader = assetLoader;
    }

    public WebResourceResponse loadAssetResponse(XWalkView view, String url) {
        int current = counter;
        // Equals counter + 0x41, since (a | b) * 2 - (a ^ b) is a + b; with counter 0 this gives
        // 130 - 65 = 65.
        int step = ((current | 0x41) << 1) - (current ^ 0x41);
        sequence = step % 128;
        // Matching is a case-sensitive startsWith; URLs outside the prefix get the base client's
        // result unchanged.
        if (!url.startsWith(urlPrefix)) {
            WebResourceResponse response = super.shouldInterceptLoadRequest(view, url);
            int value = counter;
            sequence = ((value ^ 0x1f) + ((value & 0x1f) << 1)) % 128;
            return response;
        }
        // Both branches strip the prefix to get the asset path; for example, prefix "/app/" and
        // URL "/app/css/a.css" give "css/a.css".
        int branch = counter + 115;
        sequence = branch % 128;
        String path;
        String mimeType;
        findMimeType: {
            MimeTypeMap mimeTypeMap;
            if (branch % 2 == 0) {
                mimeTypeMap = MimeTypeMap.getSingleton();
                path = url.substring(urlPrefix.length());
                if (path.lastIndexOf(27) < 0) {
                    mimeType = null;
                    break findMimeType;
                }
            } else {
                mimeTypeMap = MimeTypeMap.getSingleton();
                path = url.substring(urlPrefix.length());
                // With no dot in the path the mime type stays null, but the response is still
                // built and returned.
                if (path.lastIndexOf('.') < 0) {
                    mimeType = null;
                    break findMimeType;
                }
            }
            int next = counter + 72 - 1;
            sequence = next % 128;
            String extension;
            if (next % 2 != 0) {
                // Takes the text after the last dot, so "css/a.css" yields "css"; MimeTypeMap
                // returns null for an extension it does not know.
                extension = path.substring(path.lastIndexOf('.') + 1);
            } else {
                extension = path.substring(path.lastIndexOf(76));
            }
            mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
        }
        WebResourceResponse response;
        try {
            // The path is relative to the assets root; an IOException, such as a missing asset,
            // makes the method return null instead of a response.
            InputStream stream = assetLoader.openStream(assets, path);
            // The encoding is the string built by decode, interned so repeated calls share one
            // instance.
            response = new WebResourceResponse(mimeType, decode((byte) -1).intern(), stream);
        } catch (IOException e) {
            return null;
        }
        int last = counter + 61;
        sequence = last % 128;
        if (last % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return response;
    }

    /**
     * Builds a five-char string. The first byte is 85, and each later byte adds the next
     * encodedData entry, read from index offset + 5 onward, then either subtracts 7 or shifts,
     * depending on the parity of sequence + 121. Four entries are read, so offset must lie in
     * -5..-1 to stay within the eight-byte array.
     */
    private static String decode(byte offset) {
        counter = (sequence + 101) % 128;
        int index = offset + 4;
        byte[] data = encodedData;
        byte[] chars = new byte[5];
        int pos = 0;
        int value = 85;
        while (true) {
            index++;
            chars[pos] = (byte) value;
            if (pos == 4) {
                String result = new String(chars, 0);
                counter = (sequence + 21) % 128;
                return result;
            }
            pos++;
            byte delta = data[index];
            int step = sequence + 121;
            counter = step % 128;
            value += delta;
            if (step % 2 == 0) {
                value -= 7;
                continue;
            }
            value >>= 94;
        }
    }

    static final class DefaultAssetLoader implements AssetLoader {
        private static int base;
        private static int cursor = 1;
        private static int scratch = 1;
        private static int offset;

        private DefaultAssetLoader() {}

        @Override
        public final InputStream openStream(AssetManager manager, String path) throws IOException {
            try {
                scratch = (base + 92 - 1) % 128;
                InputStream stream;
                try {
                    Object[] args = new Object[2];
                    args[1] = path;
                    args[0] = manager;
                    // The opening method is looked up by its name at runtime.
                    stream = (InputStream) ((Class) ReflectionHelper.performReflection(3, '\0', 0))
                            .getMethod("\u02ca", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's exceptions, so the cause is rethrown to let
                    // an IOException from opening the asset reach the caller as itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Whichever branch runs, the same stream is returned; the branches only update the
                // static counters.
                int step = offset + 123;
                cursor = step % 128;
                if (step % 2 == 0) {
                    int value = base;
                    int mixed = (value ^ 0x74) >> (value | 0x74);
                    scratch = mixed / 22559;
                    if (mixed >> 3 == 0) {
                        cursor = (offset + 3) % 128;
                        return stream;
                    }
                } else {
                    int value = base;
                    int sum = (value & 3) + (value | 3);
                    scratch = sum % 128;
                    if (sum % 2 == 0) {
                        cursor = (offset + 3) % 128;
                        return stream;
                    }
                }
                offset = (cursor + 117) % 128;
                return stream;
            } catch (Throwable thrown) {
                // Rethrows the throwable unwrapped, checked or not. The throw keyword only ends
                // the method here, since sneakyThrow itself never returns.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
