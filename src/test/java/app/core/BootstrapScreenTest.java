/*
 * Robolectric test that launches the app once and checks the first screen's activity class, its
 * status text, and that its progress bar is a determinate bar still at zero.
 */
package app.core;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BootstrapScreenTest {

    @After
    public void tearDown() {
        AppShell.closeAll();
    }

    @Test
    public void launcherShowsBootstrapProgressOnFirstLaunch() {
        Activity activity = AppShell.launch();

        assertEquals("MBankBootstrapActivity", activity.getClass().getSimpleName());
        assertEquals("Downloading Updates", ((TextView) activity.findViewById(R.id.statusText)).getText().toString());
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        // A determinate bar reports a real fraction through getProgress, so the zero checked next
        // shows that no progress has been counted yet.
        assertFalse(bar.isIndeterminate());
        assertEquals(0, bar.getProgress());
    }
}
