/*
 * Base activity that reports lifecycle callbacks, activity launches, permission requests and
 * checks, finish and thumbnail creation to the publisher held by SensibillUI. It also tells an
 * injected BackgroundDetector when the activity starts and stops. In each override the publisher
 * hears of the event before the framework's own handling runs.
 */
package com.priverio.ui.utilities.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.priverio.core.utility.BackgroundDetector;
import com.priverio.ui.classinjection.UiDaggerWrapper;
import com.priverio.ui.utilities.InternalActivityLifecycleListener;
import com.priverio.ui.utilities.SensibillUI;

import javax.inject.Inject;

public abstract class LifecycleExposedActivity extends AppCompatActivity {

    @Inject
    BackgroundDetector mBackgroundDetector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before any start or stop callback, because onStart and onStop
        // dereference mBackgroundDetector.
        UiDaggerWrapper.getComponent().injectActivity(this);
        getPublisher().onCreate(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onUserInteraction() {
        getPublisher().onUserInteraction(this);
        super.onUserInteraction();
    }

    @Override
    public void onRestart() {
        getPublisher().onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        getPublisher().onStart(this);
        // Paired with onActivityStopped in onStop, so the detector sees each start and stop of
        // this activity.
        mBackgroundDetector.onActivityStarted();
        super.onStart();
    }

    @Override
    public void onResume() {
        getPublisher().onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        getPublisher().onPause(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        getPublisher().onStop(this);
        mBackgroundDetector.onActivityStopped();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        SensibillUI.INSTANCE.getPublisher().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        getPublisher().startActivityForResult(this, intent, requestCode);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        getPublisher().startActivity(this, intent);
        // Calls the four-argument super directly with null options rather than this class's own
        // four-argument override, so the launch is reported once and not twice.
        super.startActivityFromFragment(fragment, intent, requestCode, null);
    }

    /**
     * Entry point for permission requests. The hook runs before the system prompt, and subclasses
     * can override onRequestPermissions to change what gets reported.
     */
    public void requestExposedPermissions(String[] aprms, int requestCode) {
        onRequestPermissions(aprms, requestCode);
        ActivityCompat.requestPermissions(this, aprms, requestCode);
    }

    protected void onRequestPermissions(String[] aprms, int requestCode) {
        getPublisher().onRequestPermissions(this, aprms, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, @Nullable Bundle options) {
        getPublisher().startActivity(this, intent, options);
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    public void startActivity(Intent intent) {
        getPublisher().startActivity(this, intent);
        // Calls super's two-argument form directly, because the framework's one-argument
        // startActivity would dispatch to the override below and report the launch twice.
        super.startActivity(intent, null);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        getPublisher().startActivity(this, intent, options);
        super.startActivity(intent, options);
    }

    @Override
    public int checkSelfPermission(String permission) {
        // The publisher only observes the check; the returned result is the framework's own.
        getPublisher().checkSelfPermission(this, permission);
        return super.checkSelfPermission(permission);
    }

    @Override
    public void finish() {
        getPublisher().finish(this);
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        getPublisher().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        getPublisher().onCreateThumbnail(this, outBitmap, canvas);
        return super.onCreateThumbnail(outBitmap, canvas);
    }

    /**
     * Looked up on each call rather than cached, so each event goes to whichever publisher
     * SensibillUI holds at that moment.
     */
    private InternalActivityLifecycleListener getPublisher() {
        return SensibillUI.INSTANCE.getPublisher();
    }
}
