package com.priverio.ui.widget.bigimage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;
import com.priverio.ui.classinjection.UiDaggerWrapper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.List;

import javax.inject.Inject;

import app.core.ReflectionHelper;

import okhttp3.internal.io.FileSystem;

import okio.BufferedSource;
import okio.Okio;

public class FileSystemSkiaImageDecoder implements ImageDecoder {

    private static final String RESOURCE_PREFIX = ContentResolver.SCHEME_ANDROID_RESOURCE + "://";
    private static final String FILE_PREFIX = "file://";
    /**
     * Asset URIs also begin with FILE_PREFIX, so they have to be tested before falling through to
     * the file branch.
     */
    private static final String ASSET_PREFIX = FILE_PREFIX + "/android_asset/";

    @Inject
    protected FileSystem mFileSystem;

    @Override
    public Bitmap decode(Context context, Uri uri) throws Exception {

        // mFileSystem is set only by this call, so it has to run before the file branch reads it.
        UiDaggerWrapper.getComponent().injectClass(this);

        String uriString = uri.toString();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap;
        if (uriString.startsWith(RESOURCE_PREFIX)) {
            int id;
            // Use this app's resources, otherwise those of the package named in the authority.
            String packageName = uri.getAuthority();
            Resources res;
            if (context.getPackageName().equals(packageName)) {
                res = context.getResources();
            } else {
                PackageManager pm = context.getPackageManager();
                res = pm.getResourcesForApplication(packageName);
            }

            List<String> segments = uri.getPathSegments();
            int size = segments.size();
            if (size == 2 && segments.get(0).equals("drawable")) {
                String resName = segments.get(1);
                id = res.getIdentifier(resName, "drawable", packageName);
            } else if (size == 1 && TextUtils.isDigitsOnly(segments.get(0))) {
                try {
                    id = Integer.parseInt(segments.get(0));
                } catch (NumberFormatException e) {
                    id = 0;
                }
            } else {
                // Any other path shape gets id 0, which names no resource.
                id = 0;
            }

            bitmap = BitmapFactory.decodeResource(res, id, options);
        } else if (uriString.startsWith(ASSET_PREFIX)) {
            String assetName = uriString.substring(ASSET_PREFIX.length());
            AssetManager assets = context.getAssets();
            InputStream assetStream;
            try {
                // The asset stream is opened through a helper resolved at runtime
                assetStream = (InputStream) ((Class<?>) ReflectionHelper.resolveClass(3, '\0', 0))
                        .getMethod("\u02ca", AssetManager.class, String.class).invoke(null, assets, assetName);
            } catch (InvocationTargetException e) {
                // The reflective wrapper is unwrapped so callers see the original Error or
                // Exception. Any other kind of cause leaves the InvocationTargetException itself
                // to be thrown.
                Throwable cause = e.getCause();
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw cause instanceof Exception ? (Exception) cause : e;
            }
            try {
                bitmap = BitmapFactory.decodeStream(assetStream, null, options);
            } finally {
                if (assetStream != null) {
                    try {
                        assetStream.close();
                    } catch(Exception ignored) {}
                }
            }
        } else {
            InputStream inputStream = null;
            try {
                // new File(URI) accepts only an absolute hierarchical file: URI and throws
                // IllegalArgumentException for anything else.
                URI uriI = new URI(uri.toString());
                BufferedSource source = Okio.buffer(mFileSystem.source(new File(uriI)));
                inputStream = source.inputStream();
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } finally {
                if (inputStream != null) {
                    try {
                        // Closing the InputStream also closes the buffered source and the file
                        // source beneath it.
                        inputStream.close();
                    } catch(Exception ignored) {}
                }
            }
        }

        // A null result means BitmapFactory could not decode the data.
        if(bitmap == null) {
            throw new RuntimeException("Skia image region decoder returned null bitmap - image format may not be supported");
        }

        return bitmap;
    }
}
