/*
 * Drives MessageDialogs and dialog fragments on the main screen and the ErrorActivity. Delayed
 * dialogs are checked before and after the main looper is idled by MessageDialogs.DELAY_MS. Error
 * dialog text is read from the standard message view of the latest Dialog shown. A message stored
 * in Configuration under "arg_posack_message" is checked to show once, when the main screen opens.
 */
package app.core;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmetec.cpf.core.exception.CPFRuntimeException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The error screen, API error dialogs, positive acknowledgements and info dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @After
    public void tearDown() {
        // Hides any loading dialog before the screens close, since one test leaves work with the
        // loading dialog behind it.
        MessageDialogs.hideLoading();
        AppShell.closeAll();
    }

    private static TabHostActivity openMain() {
        NavigationHelper.launchPath("activity.main", RuntimeEnvironment.getApplication());
        AppShell.settle();
        return (TabHostActivity) AppShell.current();
    }

    private static View shown(String text) {
        return AppShell.find(AppShell.topWindow(), text);
    }

    /**
     * Advances the main looper's clock by exactly the messages' delay so the delayed posts run,
     * then settles whatever they started.
     */
    private static void afterDelay() {
        ShadowLooper.idleMainLooper(MessageDialogs.DELAY_MS, TimeUnit.MILLISECONDS);
        AppShell.settle();
    }

    /**
     * Shows an ErrorDialogFragment for e and returns the text of the latest dialog. The dialog is
     * dismissed, so the next call's dialog becomes the latest one.
     */
    private static String errorText(TabHostActivity main, Exception e) {
        ErrorDialogFragment.ofException(e).show(main.getSupportFragmentManager(), "error");
        AppShell.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return text;
    }

    @Test
    public void errorScreenShowsItsMessageAndOkOpensTheMainScreen() {
        // The extra key is used as spelled; the screen shows its text under the "Application
        // error" title.
        AppShell.start(new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class)
                .putExtra("ERROR_MESAGGE", "The app could not go on."));
        AppShell.settle();
        assertNotNull(shown("Application error"));
        assertNotNull(shown("The app could not go on."));

        AppShell.perform("tap:OK");

        assertEquals("activity.main", AppShell.path());
    }

    @Test
    public void delayedPosackAndErrorMessagesShowOnTheScreenShown() {
        openMain();
        MessageDialogs.showPosackDelayed("Your payment was scheduled.");
        AppShell.settle();
        // Nothing shows before the delay passes, which proves showPosackDelayed posts the dialog
        // rather than showing it at once.
        assertNull(shown("Your payment was scheduled."));
        afterDelay();
        assertNotNull(shown("Your payment was scheduled."));
        // Dismisses the acknowledgement, so the error dialog below becomes the top window
        // searched.
        AppShell.perform("tap:OK");

        final boolean[] ran = {false};
        MessageDialogs.showMessageWithAction("The transfer failed.", new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });
        afterDelay();
        assertNotNull(shown("Error"));
        assertNotNull(shown("The transfer failed."));
        AppShell.perform("tap:OK");
        // The action given to showMessageWithAction runs when OK is tapped.
        assertTrue(ran[0]);
    }

    @Test
    public void aMessageLeftBySignOnShowsOnceOnTheMainScreen() {
        // A message stored under this key before the main screen opens is shown when it opens.
        Configuration.get().putString("arg_posack_message", "Fingerprint sign on is on.");
        openMain();
        assertNotNull(shown("Fingerprint sign on is on."));
        AppShell.perform("tap:OK");

        AppShell.perform("home");
        AppShell.perform("return");
        // After leaving and returning the message is not shown again, so showing it used it up.
        assertNull(shown("Fingerprint sign on is on."));
    }

    @Test
    public void loadingShowsAfterShowLoadingDelayedAndGoesAfterHideLoadingDelayed() {
        openMain();
        MessageDialogs.showLoadingDelayed();
        afterDelay();
        // Keeps a reference to the progress dialog, so it can be checked again after the hide
        // delay.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());

        MessageDialogs.hideLoadingDelayed();
        afterDelay();
        assertFalse(loading.isShowing());
    }

    @Test
    public void errorDialogTextComesFromTheApiExceptionOrItsCode() {
        TabHostActivity main = openMain();
        // An exception that carries its own message shows that message unchanged.
        assertEquals("Your account is locked.", errorText(main, new CPFRuntimeException("auth", 1014, "Your account is locked.")));

        LocalizedStrings.putAll(Collections.singletonMap("lang.error.3f6", "Too many attempts."));
        // Without a message, the text comes from localized strings once one is registered. Code
        // 4093 has no string, and a plain exception has no code, so both fall back to the generic
        // text.
        assertEquals("Too many attempts.", errorText(main, new CPFRuntimeException("auth", 1014)));
        assertEquals("An unknown error occurred.", errorText(main, new CPFRuntimeException("auth", 4093)));
        assertEquals("An unknown error occurred.", errorText(main, new IllegalStateException("plain")));

        FeatureFlags.getInstance().setString(ErrorDialogFragment.ERROR_LEVEL_KEY, "medium");
        // At the "medium" error level, the service name and code are added on a new line: "auth"
        // and 1014 give "(auth 1014)".
        assertEquals("Your account is locked.\n(auth 1014)", errorText(main, new CPFRuntimeException("auth", 1014, "Your account is locked.")));
    }

    @Test
    public void infoDialogShowsItsTextUntilClosed() {
        TabHostActivity main = openMain();
        final boolean[] closed = {false};
        InfoTextDialogFragment info = InfoTextDialogFragment.Companion.newInstance("Balances are updated nightly.");
        info.setCloseBtnListener(new InfoTextDialogFragment.CloseBtnListener() {
            @Override
            public void afterCloseActionBtn() {
                closed[0] = true;
            }
        });
        info.show(main.getSupportFragmentManager(), "info");
        AppShell.settle();
        assertNotNull(shown("Balances are updated nightly."));

        // A "#" target taps a view by id rather than by its text.
        AppShell.perform("tap:#closeButton");

        assertTrue(closed[0]);
        // The close listener ran and the dialog text is gone from the top window.
        assertNull(shown("Balances are updated nightly."));
    }
}
