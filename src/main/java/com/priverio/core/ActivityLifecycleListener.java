/*
 * An interface with one callback per Activity hook, each taking the activity first so a single
 * listener can follow several screens at once. The method names and arguments mirror Activity's
 * own methods, so values such as requestCode, options and grantResults carry the meaning they have
 * there.
 */
package com.priverio.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;

/**
 * Hears each lifecycle step, activity start and permission call of the SDK's screens.
 */
public interface ActivityLifecycleListener {
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onDestroy(Activity activity);

    void startActivityForResult(Activity sourceActivity, Intent intent, int requestCode);

    void startActivity(Activity sourceActivity, Intent intent);

    void startActivity(Activity sourceActivity, Intent intent, Bundle options);

    void onRequestPermissions(Activity activity, String[] permissions, int requestCode);

    /**
     * grantResults lines up index by index with permissions, as Activity's callback of the same
     * name delivers them.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void checkSelfPermission(Activity activity, String permission);

    void finish(Activity activity);

    void onUserInteraction(Activity activity);

    void onCreateThumbnail(Activity activity, Bitmap outBitmap, Canvas canvas);
}
