/*
 * Runs the launch-time bootstrap against three kinds of server. The first is the test server from
 * AppShell.serve. The second is a port whose server was stopped and later restarted. The third is
 * an OkHttp MockWebServer scripted with HTTP error codes. Each test reads the outcome from the
 * resulting screen and stored configuration, or from the message of the latest Robolectric dialog.
 */
package app.core;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BootstrapTest {
    /**
     * Null in the test that uses MockWebServer instead, so tearDown stops it only when a test set
     * it.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        AppShell.closeAll();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Stores the base URL in the AppConfig singleton under AppUtils.SERVER_URL_KEY. It is called
     * before AppShell.launch so that the bootstrap request goes to the given server.
     */
    private void useServer(String url) {
        AppConfig.getInstance().put(AppUtils.SERVER_URL_KEY, url);
    }

    @Test
    public void bootstrapStoresTheConfigurationAndOpensSignOn() throws IOException {
        server = AppShell.serve();

        Activity screen = AppShell.launch();

        assertEquals("1.0.0", AppConfig4.getConfigVersion());
        assertEquals("Loading", LocalizedStrings.getString("lang.bootstrap.dialog.progress.loading", null));
        assertTrue(screen instanceof BaseNavigationActivity);
        assertEquals("authentication.signon.target", ((BaseNavigationActivity) screen).getNavTarget().getId());
        assertNotNull(screen.findViewById(R.id.username));
    }

    @Test
    public void networkErrorOffersRetryThatReachesSignOn() throws IOException {
        server = AppShell.serve();
        // The regex keeps the digits between the last colon and the trailing slash. For a URL
        // ending in ":54321/" it yields 54321, so the same port can be reopened later.
        int port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/$", "$1"));
        // Stopping the server before launch makes the bootstrap request fail to connect, which is
        // what brings up the busy-or-unavailable dialog.
        server.stop();
        AppShell.launch();
        assertEquals("The data network is busy or unavailable. Please try again or come back later.", dialogMessage());

        // Restarting on the saved port lets Retry reach the URL the app already holds without
        // changing any settings.
        server = StandInServer.start(port);
        AppShell.perform("tap:Retry");

        assertTrue(AppShell.current() instanceof BaseNavigationActivity);
    }

    @Test
    public void httpFailuresShowUpdateOrErrorDialogs() throws IOException {
        MockWebServer mock = new MockWebServer();
        // MockWebServer answers in enqueue order. The first bootstrap request gets 404, shown as
        // the update-required dialog. The second gets 500, shown as the service-unavailable
        // dialog.
        mock.enqueue(new MockResponse().setResponseCode(404));
        mock.enqueue(new MockResponse().setResponseCode(500));
        mock.start();
        useServer(mock.url("/").toString());

        AppShell.launch();
        assertEquals("Your application version is incompatible with the server. Please update your application.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((BaseActivity) AppShell.current()).initViews();
        // Calling initViews again on the current activity issues the second request; settle lets
        // it finish before the newest dialog is read.
        AppShell.settle();
        assertEquals("The service is momentarily unavailable. Try again or come back later.", dialogMessage());
        mock.shutdown();
    }

    /**
     * Reads the text of the standard android.R.id.message view in the most recently shown dialog.
     * It throws NullPointerException if no dialog has been shown.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
