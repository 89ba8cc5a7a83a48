/*
 * Feeds push payloads into the app through AppShell and checks the notification it posts and where
 * a tap on it leads. A payload is a semicolon-separated list of key=value pairs: message becomes
 * the notification text, actn names the screen the tap opens, and tmsgId may be left out.
 */
package app.core;

import android.app.Notification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    @Test
    public void aPushShowsItsNotificationWhoseTapOpensTheScreenItNames() {
        AppShell.launch();
        AppShell.perform("push:tmsgId=42;message=Your statement is ready;actn=statements");
        Notification shown = AppShell.latestNotification();
        assertEquals("Your statement is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Notifications are posted on the mbank_messages channel.
        assertEquals("mbank_messages", shown.getChannelId());

        // Tapping the latest notification opens the screen named by actn.
        AppShell.perform("tap:notification");
        assertEquals("statements", AppShell.path());
    }

    @Test
    public void aPushWithoutAMessageIdStillShowsItsNotification() {
        AppShell.launch();
        // No tmsgId here, yet the notification must still carry the message text.
        AppShell.perform("push:message=Your statement is ready;actn=statements");
        assertEquals("Your statement is ready",
                AppShell.latestNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
