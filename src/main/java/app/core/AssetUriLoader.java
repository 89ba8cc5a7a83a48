/*
 * Serves Picasso image requests for file URIs under the android_asset folder, opening the named
 * asset as a stream and reporting it as loaded from disk. canHandleRequest decides whether a
 * request is accepted; load then strips the fixed prefix with getAssetPath and opens the stream.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.io.InputStream;

import runtime.ClassResolver;

class AssetUriLoader extends RequestHandler {
    protected static final String ASSET_SEGMENT = "android_asset";
    // length of the "file:///android_asset/" prefix
    private static final int prefixLength = 22;
    private static int seed = 1;
    private static int state;
    private final AssetManager assets;

    public AssetUriLoader(Context context) {
        assets = context.getAssets();
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause: the type parameter is erased,
     * so the cast does no check.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable obj) throws T {
        throw (T) obj;
    }

    @Override
    public boolean canHandleRequest(Request imageRequest) {
        Uri uri = imageRequest.uri;
        return "file".equals(uri.getScheme()) &&
                !uri.getPathSegments().isEmpty() && ASSET_SEGMENT.equals(uri.getPathSegments().get(0));
    }

    @Override
    public RequestHandler.Result load(Request imageRequest, int i) throws IOException {
        try {
            AssetManager assetManager = assets;
            String assetPath = getAssetPath(imageRequest);
            InputStream asset;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = assetPath;
                objArr[0] = assetManager;
                // The stream is opened by a method looked up at run time by reflection, with the
                // asset manager and path as its arguments.
                asset = (InputStream) ((Class) ClassResolver.resolveClass(3, '\0', 0))
                        .getMethod("\u02ca", AssetManager.class, String.class).invoke(null, objArr);
            } catch (Throwable undeclaredThrowable) {
                // Reflection wraps failures, so the cause, when present, is thrown instead of the
                // wrapper.
                Throwable cause = undeclaredThrowable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw undeclaredThrowable;
            }
            RequestHandler.Result result = new RequestHandler.Result(asset, Picasso.LoadedFrom.DISK);
            int i3 = seed + 105;
            state = i3 % 128;
            if ((i3 % 2 != 0 ? 4 : 96) != 96) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static String getAssetPath(Request imageRequest) {
        return imageRequest.uri.toString().substring(prefixLength);
    }
}
