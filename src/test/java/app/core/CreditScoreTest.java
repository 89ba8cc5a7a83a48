/*
 * Checks the wallet's credit score feature against the test server, with the feature switched on
 * in setUp. The first test follows the web view's last loaded URL and fetches it twice over
 * HttpURLConnection. The second builds the header card directly and inspects its coloured span.
 * The third gives the server a wrong auth key to reach the error path. The header test closes and
 * relaunches the app after changing the key, before building its second card.
 */
package app.core;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CreditScoreTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        // Turned on before each launch so that the Credit Score entry can be reached from the
        // wallet.
        server.configure("mbank.creditscore.enabled", "true");
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    private static void openCreditScore() {
        AppShell.launch();
        AppShell.signOn();
        AppShell.perform("tap:More");
        AppShell.perform("tap:Wallet");
        AppShell.perform("tap:Credit Score");
    }

    /**
     * Reads from the input stream for codes below 400 and from the error stream otherwise, so an
     * error page's body can still be compared. The body is decoded as UTF-8, and the
     * try-with-resources block closes the stream.
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theWalletsCreditScoreOpensThePartnerPageWithTheUsersScore() throws IOException {
        openCreditScore();
        assertEquals("creditscore.landing", AppShell.path());
        WebView page = AppShell.current().findViewById(R.id.credit_score_web_view);
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        // The URL must lie under the test server's creditscore/page/ path; it is also passed as
        // the failure message.
        assertTrue(url, url.startsWith(server.url() + "creditscore/page/"));
        // The first fetch gets the page with the score; the second fetch of the same URL gets the
        // expired text.
        assertTrue(fetch(url).contains("742 (Good)"));
        // the partner's link serves its page once
        assertEquals("This link has expired.", fetch(url));
    }

    @Test
    public void theHeaderCardShowsTheScoreInItsRatingsColourOrTheError() {
        AppShell.launch();
        AppShell.signOn();
        CreditScoreHeaderItemView header = new CreditScoreHeaderItemView(AppShell.current());
        header.start();
        AppShell.settle();
        // Read as Spanned so that the colour span on the score can be inspected.
        android.text.Spanned label = (android.text.Spanned) ((android.widget.TextView) header.findViewById(R.id.score_label)).getText();
        assertEquals("Your credit score is 742 (Good)", label.toString());
        android.text.style.ForegroundColorSpan[] spans = label.getSpans(0, label.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(AppShell.current().getColor(R.color.credit_score_green), spans[0].getForegroundColor());
        // "Your credit score is " is 21 characters long, so the span starts exactly at "742".
        assertEquals(21, label.getSpanStart(spans[0]));

        // With the wrong key, the card built after relaunch shows the not-available text instead
        // of a score.
        server.configure("mbank.creditscore.authKey", "wrong");
        AppShell.closeAll();
        AppShell.launch();
        AppShell.signOn();
        header = new CreditScoreHeaderItemView(AppShell.current());
        header.start();
        AppShell.settle();
        assertEquals("Your credit score is not available", ((android.widget.TextView) header.findViewById(R.id.score_label)).getText().toString());
    }

    @Test
    public void refusedPartnerCredentialsShowTheErrorAndGoBack() {
        server.configure("mbank.creditscore.authKey", "wrong");
        openCreditScore();
        assertNotNull(AppShell.find(AppShell.topWindow(), "Error"));
        AppShell.perform("tap:OK");
        // After OK the app leaves the credit score screen and is back on the wallet.
        assertEquals("wallet", AppShell.path());
    }
}
