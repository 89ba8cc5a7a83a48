/*
 * Checks how the application reacts when the app is sent to the background and brought back, using
 * AppShell's "home" and "return" actions. The first test registers one EventManager listener per
 * event name and records each name as it fires. It expects a sign-off on leaving and a foreground
 * event on return, in that order. The second test sets the permission dispatcher busy, as an open
 * permission dialog would, and expects that background switch to cause no hibernation.
 */
package app.core;

import com.lanmetec.cpf.core.event.EventManager;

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
public class ForegroundTest {

    /**
     * Closes every screen after each test, so the next test launches from nothing.
     */
    @After
    public void tearDown() {
        AppShell.closeAll();
    }

    @Test
    public void leavingAndReturningHibernatesAndResumesTheApp() {
        // Declared final so the anonymous listeners can add to it; each listener captures its own
        // loop value of name and records that name when its event fires.
        final List<String> events = new ArrayList<String>();
        for (final String name : new String[] {"signOffAtHibernate", MBankApplication.FOREGROUND_EVENT}) {
            EventManager.getInstance().addListener(new EventListener<Object>() {
                @Override
                public void onEvent(Object source) {
                    events.add(name);
                }
            }, name);
        }
        MBankApplication app = (MBankApplication) RuntimeEnvironment.getApplication();
        AppShell.launch();
        // Drops whatever launching fired, so only events caused by leaving and returning are
        // compared below.
        events.clear();
        app.setSignOffOnHibernate(true);

        AppShell.perform("home");
        assertTrue(app.isHibernating());
        assertFalse(app.isResumed());

        AppShell.perform("return");
        assertFalse(app.isHibernating());
        // The list order is the firing order: sign-off was recorded while hibernating, and the
        // foreground event on return.
        assertEquals(List.of("signOffAtHibernate", MBankApplication.FOREGROUND_EVENT), events);
    }

    @Test
    public void aPermissionDialogSwitchIsIgnoredOnce() {
        MBankApplication app = (MBankApplication) RuntimeEnvironment.getApplication();
        AppShell.launch();
        // Marks a permission request as in progress before leaving the app.
        PermissionDispatcher.getInstance().busy = true;

        AppShell.perform("home");
        assertFalse(app.isHibernating());
        // The switch that was excused also reset busy, so the flag does not stay set.
        assertFalse(PermissionDispatcher.getInstance().busy);
    }
}
