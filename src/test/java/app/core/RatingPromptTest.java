/*
 * Tests when the rating prompt appears and what its buttons do. RatingPrompt is a singleton that
 * judges the message shown on screen. The consider helper feeds it one message and answers No
 * Thanks, so each return value records whether the prompt showed for that call. A full transfer
 * brings the prompt through the app itself; Rate Now opens the store page for the package or a
 * configured URL, and a per-feature config flag switches the prompt off.
 */
package app.core;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
    /**
     * Title text whose presence in the top window means the prompt is showing.
     */
    private static final String TITLE = "Rate Mobile Banking";
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    private static boolean prompted() {
        return AppShell.find(AppShell.topWindow(), TITLE) != null;
    }

    /** Taps "Rate Now" and leaves the page it opens for the test to see. */
    private static void rateNow() {
        AppShell.find(AppShell.topWindow(), "Rate Now").performClick();
        // Runs only the queued main-thread work, so the click's effects land and the started
        // activity is still queued for the caller to read.
        ShadowLooper.idleMainLooper();
    }

    /** Has the prompt consider a message on the screen shown, and answers "No Thanks" if it shows. */
    private static boolean consider(String message) {
        RatingPrompt.getInstance().showIfEligible(message, (AppCompatActivity) AppShell.current());
        AppShell.settle();
        boolean shown = prompted();
        // Dismissing here clears the prompt before the next message is considered.
        if (shown) {
            AppShell.perform("tap:No Thanks");
        }
        return shown;
    }

    @Test
    public void aTransfersConfirmationBringsThePromptAndItsAnswerIsKept() {
        AppShell.signOn();
        AppShell.perform("tap:Transfers");
        AppShell.perform("tap:From");
        AppShell.perform("tap:Everyday Checking");
        AppShell.perform("tap:To");
        AppShell.perform("tap:High Yield Savings");
        AppShell.perform("tap:Amount");
        AppShell.perform("type:#amount=25");
        AppShell.perform("tap:Done");
        AppShell.perform("tap:Continue");
        // Accept submits the transfer, and its confirmation brings the prompt.
        AppShell.perform("tap:Accept");
        assertNotNull(AppShell.find(AppShell.topWindow(), TITLE));

        rateNow();
        // After Rate Now the review counter reads 5; the fallback 1 would show if it had never
        // been written.
        assertEquals(5, AppConfig.getInstance().getInt("mbank.app.review.counter", 1));
        Intent store = Shadows.shadowOf(AppShell.current()).getNextStartedActivity();
        assertEquals("market://details?id=" + AppShell.current().getPackageName(), store.getDataString());
        AppShell.settle();
        // the transfer's confirmation is left
        assertNotNull(AppShell.find(AppShell.topWindow(), "OK"));
    }

    @Test
    public void thePromptShowsOnTheFirstAndFourthEligibleMessageOnly() {
        assertEquals(false, consider("Payee added."));
        assertEquals(true, consider("Your Transfer was scheduled."));
        assertEquals(false, consider("Your deposit was received."));
        // Set between calls, so it bears only on the messages considered after it.
        RatingPrompt.getInstance().setSuppressed(true);
        assertEquals(false, consider("Your transfer was canceled."));
        assertEquals(false, consider("Your transfer was scheduled."));
        assertEquals(true, consider("Your transfer was scheduled."));
        assertEquals(false, consider("Your transfer was scheduled."));
    }

    @Test
    public void aFeatureWhosePromptIsOffNeverPromptsAndTheConfiguredUrlIsOpened() {
        // With the transfer feature's flag off, a transfer message never prompts.
        AppConfig.getInstance().put("mbank.transfer.app.rating.prompt.enabled", false);
        assertEquals(false, consider("Your transfer was scheduled."));
        // Once this URL is set, Rate Now opens it instead of the store page.
        AppConfig.getInstance().put("com.lanmetec.cpas.applicationUrl", "https://bank.example/app");
        // A deposit message still prompts while the transfer prompt is off, which rateNow needs in
        // order to find its button.
        RatingPrompt.getInstance().showIfEligible("Deposit received", (AppCompatActivity) AppShell.current());
        AppShell.settle();
        rateNow();
        assertEquals("https://bank.example/app",
                Shadows.shadowOf(AppShell.current()).getNextStartedActivity().getDataString());
        AppShell.settle();
        // After Rate Now the prompt closes and does not come back for the same message.
        assertNull(AppShell.find(AppShell.topWindow(), TITLE));
        assertEquals(false, consider("Deposit received"));
    }
}
