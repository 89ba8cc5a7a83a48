/*
 * Checks the tabbed main screen that is built from NavLanding plugins. It covers which landings
 * become tabs, what the More tab lists, and how Back returns from a landing opened from More.
 * setUp signs on with the server and then closes the screens, so each test opens the main screen
 * itself through openMain. The landings come from PluginRegistry.getInstance(), so the enabled and
 * active flags the second test changes are put back in tearDown.
 */
package app.core;

import android.view.View;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInServer server;

    /** Signed on, as the tabs' screens load the user's data. */
    @Before
    public void setUp() throws IOException {
        server = AppShell.serve();
        AppShell.launch();
        AppShell.signOn();
        // Closes the screens left open by sign-on, so openMain starts with no activity on top.
        AppShell.closeAll();
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
        // Restores both flags, because a landing left disabled or inactive would be missing from
        // the tabs in every later test.
        landing("accounts").setEnabled(true);
        landing("transfers").setActive(true);
    }

    private static NavLanding landing(String id) {
        return PluginRegistry.getInstance().getPluginById(NavLanding.class, id);
    }

    private static TabHostActivity openMain() {
        // Launches the main path and settles; the cast fails if that path does not open a
        // TabHostActivity.
        NavigationHelper.launchPath("activity.main", RuntimeEnvironment.getApplication());
        AppShell.settle();
        return (TabHostActivity) AppShell.current();
    }

    private static View shown(String text) {
        return AppShell.find(AppShell.topWindow(), text);
    }

    @Test
    public void tabsAndMoreOpenTheirScreensAndBackReturns() {
        TabHostActivity main = openMain();
        assertNotNull(shown("Accounts"));
        assertNotNull(shown("Transfers"));
        assertNotNull(shown("Bill Pay"));
        assertNotNull(shown("More"));
        // With every landing on, Deposits is not among the tabs and only appears under More.
        assertNull(shown("Deposits"));

        AppShell.perform("tap:Transfers");
        // The selected state is held by the tab view around the label, hence the getParent call.
        assertTrue(((View) shown("Transfers").getParent()).isSelected());
        assertEquals(TransferStartFragment.class, main.getTabFragment().getClass());

        AppShell.perform("tap:More");
        assertEquals(LandingListFragment.class, main.getTabFragment().getClass());
        assertNotNull(shown("Statements"));
        assertNotNull(shown("Open an Account"));

        // Tapping an entry in the More list opens a separate navigation activity whose target id
        // is the landing's id.
        AppShell.perform("tap:Deposits");
        BaseNavigationActivity screen = (BaseNavigationActivity) AppShell.current();
        assertEquals("deposits", screen.getNavTarget().getId());
        assertNotNull(shown("Deposits"));

        // Back returns to the same main activity instance, still on the More tab, so Deposits
        // shows again as a list entry.
        AppShell.perform("back");
        assertEquals(main, AppShell.current());
        assertNotNull(shown("Deposits"));
    }

    @Test
    public void hiddenAndDisabledLandingsAreNoTabs() {
        // A disabled landing and an inactive landing both drop out of the tabs.
        landing("accounts").setEnabled(false);
        landing("transfers").setActive(false);

        openMain();
        // With two fewer tabs, Deposits and Statements take tab places and More remains. Open an
        // Account is not on screen, because More has not been opened.
        assertNull(shown("Accounts"));
        assertNull(shown("Transfers"));
        assertNotNull(shown("Bill Pay"));
        assertNotNull(shown("Deposits"));
        assertNotNull(shown("Statements"));
        assertNotNull(shown("More"));
        assertNull(shown("Open an Account"));
    }
}
