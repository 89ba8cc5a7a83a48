package app.core;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SignOnTest {
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start(0);
        AppConfig.getInstance().put(AppUtils.SERVER_URL_KEY, server.url());
    }

    @After
    public void tearDown() {
        AppShell.closeAll();
        server.stop();
    }

    private static String path() {
        return ((BaseNavigationActivity) AppShell.current()).getNavTarget().getId();
    }

    @Test
    public void acceptingTheDisclosureStoresItsVersionAndGoesOnToSignOn() {
        FeatureFlags.getInstance().setFlag(ProminentDisclosureFragment.DISCLOSURE_ENABLED_KEY, true);
        AppShell.launch();
        assertEquals(ProminentDisclosureFragment.DISCLOSURE_TARGET, path());

        AppShell.perform("tap:Accept");

        assertEquals("1.0", ProminentDisclosureFragment.getAcceptedDisclosureVersion());
        assertEquals("authentication.signon.target", path());
        assertNotNull(AppShell.current().findViewById(R.id.username));
    }

    @Test
    public void decliningTheDisclosureKeepsAskingForIt() {
        FeatureFlags.getInstance().setFlag(ProminentDisclosureFragment.DISCLOSURE_ENABLED_KEY, true);
        AppShell.launch();

        AppShell.perform("tap:Cancel");

        assertNull(ProminentDisclosureFragment.getAcceptedDisclosureVersion());
        AppShell.closeAll();
        AppShell.launch();
        assertEquals(ProminentDisclosureFragment.DISCLOSURE_TARGET, path());
    }
}
