/*
 * Downloads one image by URL on a background thread into a fixed temporary file, then passes that
 * file's path to a subsampling view on the main thread. ImageLoaderTask gets its HTTP client,
 * storage and file system by injection in its constructor, holds the view only weakly, and checks
 * for cancellation around the network call. Because the file name is fixed, each download deletes
 * and recreates the same file, so a newer image replaces the earlier one. Any failure ends with
 * the view receiving a null path.
 */
package com.priverio.ui.utilities.helperclasses;

import android.content.Context;
import android.os.AsyncTask;

import com.priverio.core.network.NetworkPolicy;
import com.priverio.core.network.SBOkHttp;
import com.priverio.core.persistence.StorageDirectories;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.SBLog;
import com.priverio.ui.widget.SBImageSubSamplingView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import com.j256.ormlite.misc.IOUtils;
import org.apache.commons.lang3.StringUtils;
import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.io.FileSystem;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * A util class for any operation that have to do with displaying a big image
 * for zooming use
 *
 * @see com.priverio.ui.widget.SBImageSubSamplingView
 */
public class SBBigImageUtil {

    private static final String TEMP_FILE_NAME = "sensibill.tmp";

    /**
     * Returns true when the path is blank or no file exists there, otherwise the result of
     * File.delete; both callers ignore the result.
     */
    private static boolean deleteFile(final String filePath) {
        if (!StringUtils.isNoneBlank(filePath))
            return true;

        File tempFile = new File(filePath);
        if (tempFile.exists()) {
            SBLog.v("File was deleted " + filePath);
            return tempFile.delete();
        }
        return true;
    }

    public static void loadImageFromFile(SBImageSubSamplingView samplingView, File imageFile) {
        // The view may already be gone when the task finishes
        if (samplingView == null) {
            return;
        }
        // A null or missing file becomes a null path, so the view gets null rather than a path to
        // nothing.
        String filePath = null;
        if (imageFile != null && imageFile.exists()) {
            filePath = imageFile.getAbsolutePath();
        }
        samplingView.setImagePath(filePath);
    }


    public static class ImageLoaderTask extends AsyncTask<String, String, File> {

        @Inject protected SBOkHttp mSBOkHttp;
        @Inject protected StorageDirectories mStorage;
        @Inject protected FileSystem mFileSystem;
        @Inject protected NetworkPolicy mNetworkPolicy;

        /**
         * Weak so a running download does not keep the view from being garbage-collected.
         */
        private WeakReference<SBImageSubSamplingView> mSamplingViewWeakReference;
        private Context mContext;

        public ImageLoaderTask(Context context, SBImageSubSamplingView samplingView) {
            this.mContext = context;
            // Fills the @Inject fields before doInBackground uses them.
            UiDaggerWrapper.getComponent().injectClass(this);
            this.mSamplingViewWeakReference = new WeakReference<>(samplingView);
        }

        @Override
        protected File doInBackground(String... strings) {
            // Only the first argument is used as the URL; null yields a null result and so a null
            // path for the view.
            if (strings[0] == null) {
                return null;
            }
            File finalFile = null;
            Response imageResponse = null;
            OutputStream outputStream = null;

            try {
                Request request = new Request.Builder().url(strings[0]).build();
                OkHttpClient cacheOkHttp = mSBOkHttp.getPrivateOkHttpClient(mContext);
                imageResponse = cacheOkHttp.newCall(request).execute();

                // Checked after the blocking call, so a cancelled task or an error response
                // writes no file.
                if (isCancelled() || !imageResponse.isSuccessful()) {
                    return null;
                }

                File dir = mStorage.getTemporaryDirectory();
                finalFile = new File(dir, TEMP_FILE_NAME);
                deleteFile(finalFile.getAbsolutePath());

                finalFile = new File(dir, TEMP_FILE_NAME);
                finalFile.createNewFile();

                // Second check between preparing the file and copying the body, so cancelling here
                // leaves only an empty file behind.
                if (isCancelled()) {
                    return null;
                }

                final Sink sink = mFileSystem.sink(finalFile);
                final BufferedSink buffer = Okio.buffer(sink);
                outputStream = buffer.outputStream();
                InputStream is = imageResponse.body().byteStream();
                copy(is, outputStream);
                outputStream.flush();
                outputStream.close();


            } catch (IOException error) {
                // finalFile stays non-null and is still returned, but the file is gone, so
                // loadImageFromFile sees exists() false and passes a null path.
                SBLog.e(error);
                if (finalFile != null) {
                    deleteFile(finalFile.getAbsolutePath());
                }
            } finally {
                IOUtils.closeQuietly(outputStream);
                IOUtils.closeQuietly(imageResponse);
            }

            return finalFile;
        }

        /**
         * Copies in 1024-byte chunks until read returns -1; it leaves both streams open for the
         * caller to close.
         */
        protected static void copy(InputStream is, OutputStream os) throws IOException {
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            File outputFile = isCancelled() ? null : file;
            // Runs on the main thread; if the view was collected, get() returns null and
            // loadImageFromFile does nothing.
            loadImageFromFile(mSamplingViewWeakReference.get(), outputFile);
        }
    }
}
