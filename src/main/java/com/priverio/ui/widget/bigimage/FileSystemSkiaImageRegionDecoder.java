package com.priverio.ui.widget.bigimage;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder;
import com.priverio.ui.classinjection.UiDaggerWrapper;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.util.List;

import javax.inject.Inject;

import okhttp3.internal.io.FileSystem;

import okio.Okio;

import runtime.ClassResolver;

public class FileSystemSkiaImageRegionDecoder
  implements ImageRegionDecoder
{
  private static final String ASSET_PREFIX = "file:///android_asset/";
  private static final String FILE_PREFIX = "file://";
  private static final String RESOURCE_PREFIX = "android.resource://";
  /**
   * Set by init and read by the other methods; isReady reports false until it is set and after it
   * has been recycled.
   */
  private BitmapRegionDecoder decoder;
  /**
   * Serialises decodeRegion calls so only one region is decoded from the shared decoder at a time.
   */
  private final Object decoderLock = new Object();
  /**
   * Filled in by the injection call at the top of init, and read only by init's file branch.
   */
  @Inject
  protected FileSystem mFileSystem;
  
  @Override
  public Bitmap decodeRegion(Rect rect, int sampleSize)
  {
    synchronized (decoderLock)
    {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // A sample size of 4 gives a bitmap a quarter as wide and tall as rect, e.g. a 1024x1024
      // region becomes 256x256.
      options.inSampleSize = sampleSize;
      // RGB_565 uses two bytes per pixel instead of four and drops alpha, halving the memory of
      // each tile.
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      Bitmap bitmap = decoder.decodeRegion(rect, options);
      // A null result becomes an exception so the caller never receives a missing tile silently.
      if (bitmap == null) {
        throw new RuntimeException("Skia image decoder returned null bitmap - image format may not be supported");
      }
      return bitmap;
    }
  }
  
  @Override
  public Point init(Context context, Uri uri)
    throws Exception
  {
    try
    {
      // Must run before the file branch below, which reads mFileSystem.
      UiDaggerWrapper.getComponent().injectClass(this);
      String uriString = uri.toString();
      if (uriString.startsWith(RESOURCE_PREFIX))
      {
        String authority = uri.getAuthority();
        Resources resources;
        // Another installed app's resources are looked up by its package name, which the URI
        // carries as its authority.
        if (context.getPackageName().equals(authority)) {
          resources = context.getResources();
        } else {
          resources = context.getPackageManager().getResourcesForApplication(authority);
        }
        int id = 0;
        List<String> segments = uri.getPathSegments();
        int size = segments.size();
        if (size == 2 && segments.get(0).equals("drawable")) {
          id = resources.getIdentifier(segments.get(1), "drawable", authority);
        } else if (size == 1 && TextUtils.isDigitsOnly(segments.get(0))) {
          try {
            // isDigitsOnly also passes digit strings too long for an int, so the parse can still
            // fail; id then stays 0.
            id = Integer.parseInt(segments.get(0));
          } catch (NumberFormatException ignored) {
          }
        }
        decoder = BitmapRegionDecoder.newInstance(resources.openRawResource(id), false);
      }
      else if (uriString.startsWith(ASSET_PREFIX))
      {
        String assetName = uriString.substring(ASSET_PREFIX.length());
        AssetManager assets = context.getAssets();
        InputStream stream;
        try
        {
          // The asset is opened through a helper class resolved at runtime
          stream = (InputStream) ((Class<?>) ClassResolver.resolveClass(3, '\0', 0))
            .getMethod("\u02ca", AssetManager.class, String.class)
            .invoke(null, assets, assetName);
        }
        catch (Throwable e)
        {
          // Method.invoke wraps the helper's own exception in an InvocationTargetException;
          // unwrapping it lets the caller see the real failure, such as a missing asset.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The stream is closed whether or not creating the decoder succeeds.
        try
        {
          decoder = BitmapRegionDecoder.newInstance(stream, false);
        }
        finally
        {
          try {
            stream.close();
          } catch (Exception ignored) {
          }
        }
      }
      else
      {
        InputStream stream = null;
        try
        {
          // The URI string becomes a java.net.URI so File can take it as a path; the FileSystem
          // source is then buffered and exposed as an InputStream for the decoder.
          stream = Okio.buffer(mFileSystem.source(new File(new URI(uri.toString())))).inputStream();
          decoder = BitmapRegionDecoder.newInstance(stream, false);
        }
        finally
        {
          if (stream != null) {
            try {
              stream.close();
            } catch (Exception ignored) {
            }
          }
        }
      }
      // The full image size lets the view plan its tiles before any region is decoded.
      return new Point(decoder.getWidth(), decoder.getHeight());
    }
    catch (Throwable thrown)
    {
      // Every failure, checked or not, leaves init as the original throwable rather than wrapped.
      throw rethrow(thrown);
    }
  }
  
  @Override
  public boolean isReady()
  {
    // Read into a local once so the null check and the isRecycled call see the same decoder even
    // if another thread reassigns the field.
    BitmapRegionDecoder decoder = this.decoder;
    return decoder != null && !decoder.isRecycled();
  }
  
  @Override
  public void recycle()
  {
    decoder.recycle();
  }
  
  // Rethrows any throwable unchanged without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // Erasure makes this cast a no-op at run time, and callers infer T as RuntimeException, so the
    // compiler needs no throws clause for checked throwables.
    throw (T) thrown;
  }
}
