/*
 * Exercises the branch and ATM locator against the server started by AppShell.serve(). It runs a
 * paged search task over the whole list, and place searches ordered by distance in the requested
 * unit. Each test gets a fresh server and a launched app in setUp, and both are closed again in
 * tearDown.
 */
package app.core;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocatorTest {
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

    /**
     * Reduces locations to their names in list order, so the assertions check order as well as
     * content.
     */
    private static List<String> names(List<LocationDetail> locations) {
        List<String> names = new ArrayList<>();
        for (LocationDetail location : locations) {
            names.add(location.getName());
        }
        return names;
    }

    @Test
    public void theLocatorListsTheBanksBranchesAndAtms() throws Throwable {
        LocatorSearchTask task = new LocatorSearchTask(PluginRegistry.getInstance().getPlugin(SearchProvider.class),
                ScheduleFilter.ScheduleType.ALL);
        task.fetch(null);
        // Lets the fetch finish before its content is read.
        AppShell.settle();
        // With no place given, the list comes in the server's order, and isLastPage shows that all
        // four entries fit on one page.
        assertEquals(List.of("Main Street Branch", "Capitol ATM", "Lakeside Branch", "Airport ATM"), names(task.getContent()));
        assertTrue(task.isLastPage());
    }

    @Test
    public void aSearchByPlaceFindsTheNearestFirstInTheUnitAsked() {
        LocatorSearchRequest capitol = new LocatorSearchRequest();
        capitol.setLatitude(39.7981);
        capitol.setLongitude(-89.6548);
        List<LocationDetail> miles = AppShell.locate(capitol).getData();
        assertEquals(List.of("Capitol ATM", "Main Street Branch", "Airport ATM", "Lakeside Branch"), names(miles));
        assertEquals("atm", miles.get(0).getType());
        // The second-nearest entry, Main Street Branch, is about 0.58 away from the capitol point
        // in the default unit.
        assertEquals(0.58, miles.get(1).getDistance(), 0.01);

        // The same request object is reused, so the latitude and longitude stay and only the unit
        // and keywords change.
        capitol.setUnit(LocationDetail.Unit.KILOMETERS);
        capitol.setKeywords("springfield");
        List<LocationDetail> kilometers = AppShell.locate(capitol).getData();
        // The keyword filter drops Lakeside Branch but keeps the distance order of the rest.
        assertEquals(List.of("Capitol ATM", "Main Street Branch", "Airport ATM"), names(kilometers));
        // 0.58 × 1.609 ≈ 0.93 km; the wider 0.02 tolerance allows for rounding after the unit
        // conversion.
        assertEquals(0.58 * 1.609, kilometers.get(1).getDistance(), 0.02);
    }
}
