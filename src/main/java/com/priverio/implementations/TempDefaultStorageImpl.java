/*
 * Points the three storage locations a TempStorageDirectories caller asks for at Android
 * directories: the app cache, the app's private files directory, and the shared public Downloads
 * folder.
 */
package com.priverio.implementations;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.priverio.interfaces.TempStorageDirectories;

import java.io.File;

public class TempDefaultStorageImpl implements TempStorageDirectories {

    private Context mContext;

    public TempDefaultStorageImpl(@NonNull Context context) {
        // Holding the application context rather than the given one keeps an Activity from being
        // retained.
        mContext = context.getApplicationContext();
    }

    @Override
    public File getTemporaryDirectory() {
        return mContext.getCacheDir();
    }

    @Override
    public File getStorageDirectory() {
        return mContext.getFilesDir();
    }

    @Override
    public File getExposedDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile();
    }
}
