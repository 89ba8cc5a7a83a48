/*
 * Robolectric tests of the signed-on session's timeout: each test signs on in the before step,
 * then advances the main looper clock and checks which activity is on top. The first lets the
 * timeout warning appear and signs off from it; the second adds a KeepAliveWebView and checks that
 * the warning comes later than it otherwise would.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private StandInServer server;

    @Before
    public void signOn() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        AppShell.signOn();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    private static String message() {
        // Text of the most recent dialog's message view, used both for the warning and for the
        // signed-off notice.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theTimeoutWarningSignsOffAndTheSignOnScreenSaysSo() {
        assertNotNull(DigitalSession.getInstance().getToken());
        // Advancing the clock by exactly the warning delay and settling must bring up the session
        // warning activity with its question.
        ShadowLooper.idleMainLooper(SessionManager3.WARNING_DELAY_MS, TimeUnit.MILLISECONDS);
        AppShell.settle();
        assertTrue(AppShell.current() instanceof SessionWarningActivity);
        assertEquals("Your secure session is about to time out. Would you like to remain signed on?", message());

        AppShell.perform("tap:OK");

        // OK on the warning ends the session: the token is cleared and the sign-on screen says the
        // user was signed off.
        assertNull(DigitalSession.getInstance().getToken());
        assertEquals("authentication.signon.target", AppShell.path());
        assertEquals("You have been signed off.", message());
    }

    @Test
    public void aKeepAliveWebViewKeepsTheSessionFromTimingOut() {
        AppShell.current().addContentView(new KeepAliveWebView(AppShell.current()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // One minute after adding the keep-alive view, the pending work is run before the next
        // wait.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        AppShell.settle();

        // The two waits add up to WARNING_DELAY_MS plus 30 s since sign-on with no warning yet, so
        // the web view must have restarted the countdown; one more minute then brings the warning.
        ShadowLooper.idleMainLooper(SessionManager3.WARNING_DELAY_MS - TimeUnit.SECONDS.toMillis(30), TimeUnit.MILLISECONDS);
        AppShell.settle();
        assertTrue(AppShell.current() instanceof TabHostActivity);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        AppShell.settle();
        assertTrue(AppShell.current() instanceof SessionWarningActivity);
    }
}
