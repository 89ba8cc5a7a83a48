/*
 * Checks the permission request screen and the permission dispatcher. request starts
 * PermissionRequestActivity with a permission and a ResultReceiver that records each result code
 * in answers. The tests feed Android's permission callback directly, standing in for the user's
 * choice. They check the reported codes, that the screen finishes, and that a dispatcher request
 * stays busy only until its answer arrives.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<Integer> answers = new ArrayList<Integer>();

    @After
    public void tearDown() {
        AppShell.closeAll();
    }

    private Activity request(String permission) {
        // A ResultReceiver built with a null handler runs onReceiveResult directly on the thread
        // that sends the result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionRequestActivity.class)
                .putExtra(PermissionRequestActivity.EXTRA_PERMISSION_ID, permission)
                .putExtra(PermissionRequestActivity.EXTRA_RESULT_RECEIVER, new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        answers.add(resultCode);
                    }
                });
        AppShell.start(intent);
        return AppShell.current();
    }

    @Test
    public void theRequestScreenReportsTheUsersAnswerAndCloses() {
        Activity granted = request(Manifest.permission.CAMERA);
        // Calls the result callback as the system would after the dialog, with request code 0.
        granted.onRequestPermissionsResult(0, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        Activity denied = request(Manifest.permission.READ_CONTACTS);
        denied.onRequestPermissionsResult(0, new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_DENIED});

        assertEquals(List.of(PermissionRequestActivity.PERMISSION_GRANTED, PermissionRequestActivity.PERMISSION_DENIED), answers);
        // Each request screen finishes after reporting its answer.
        assertTrue(granted.isFinishing() && denied.isFinishing());
    }

    @Test
    public void aPermissionOutsideTheListIsRefusedWithoutAsking() {
        // A permission outside the screen's list is answered PERMISSION_INVALID, with no result
        // callback needed.
        request(Manifest.permission.ACCESS_FINE_LOCATION);

        assertEquals(List.of(PermissionRequestActivity.PERMISSION_INVALID), answers);
    }

    @Test
    public void theAnswerReachesTheDispatcherAndEndsItsBusyState() {
        AppShell.start(new Intent(RuntimeEnvironment.getApplication(), PermissionHostActivity.class));
        Activity host = AppShell.current();
        // Request code 7 must match the code in the result passed to the host below.
        PermissionDispatcher.getInstance().requestPermission(host, 7, Manifest.permission.CAMERA);
        assertTrue(PermissionDispatcher.getInstance().busy);

        // The result given to the host activity reaches the dispatcher and clears its busy flag.
        host.onRequestPermissionsResult(7, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});

        assertFalse(PermissionDispatcher.getInstance().busy);
    }
}
