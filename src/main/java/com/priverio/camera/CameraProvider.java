/*
 * Supplies one process-wide CameraSourceV2, cached in a static field. On the first call with a
 * context it reads a class name from the application's meta-data and instantiates that class by
 * reflection. It falls back to StubCameraSource when no name is found or instantiation fails.
 * Whatever is stored first is returned by every later call.
 */
package com.priverio.camera;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.priverio.camera.interfaces.CameraSourceV2;

import app.core.ExceptionLogger;
import org.jetbrains.annotations.Nullable;

public class CameraProvider{

    /**
     * Meta-data key whose string value is the fully qualified class name to load.
     */
    private static String CAMERA_PACKAGE_EXTENSION = "com.priverio.camera1";
    private static CameraSourceV2 mCameraSource;

    public static CameraSourceV2 getCamera(@Nullable Context context){

        // Once set, even to the stub, the cache is never rebuilt, so a first call with a null
        // context fixes the stub for the rest of the process.
        if (mCameraSource == null) {
            String packageName = context == null ? null
                    : getPackageOfTheClass(context.getApplicationContext());
            if (packageName != null) {
                try {
                    // newInstance needs an accessible no-argument constructor; each failure below
                    // is only logged and leaves the cache null for the stub fallback.
                    mCameraSource = (CameraSourceV2) Class.forName(packageName).newInstance();
                } catch (InstantiationException e) {
                    ExceptionLogger.logException(e);
                } catch (IllegalAccessException e) {
                    ExceptionLogger.logException(e);
                } catch (ClassNotFoundException e) {
                    ExceptionLogger.logException(e);
                }
            }
        }

        if (mCameraSource == null) {
            mCameraSource = new StubCameraSource();
        }

        return mCameraSource;
    }

    /**
     * Returns the class name of the camera source registered in the application's meta-data,
     * or null if it cannot be read.
     */
    private static String getPackageOfTheClass(@Nullable Context context){
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context
                    .getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            if (bundle == null) {
                // No meta-data declared for the application
                return null;
            }
            // Bundle.getString yields null when the key is absent, which also leads to the stub.
            return bundle.getString(CAMERA_PACKAGE_EXTENSION);
        }catch (PackageManager.NameNotFoundException e) {
            ExceptionLogger.logMessage("Extension " + CAMERA_PACKAGE_EXTENSION + " not found.");
        }
        return null;
    }
}
