/*
 * Drives the state picker in Robolectric against StandInServer. States loaded through
 * StateConfigLoader fill a StateSelection, that object is passed to the item.selection screen, and
 * tapping a row writes the choice back into the same object before navigation returns.
 */
package app.core;

import android.widget.CheckedTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import stubs.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * Started afresh in setUp for each test and stopped in tearDown after the screens close.
     */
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
    public void aPickedStateGoesBackToTheScreenThatAsked() {
        AppShell.launch();
        final StateSelection selection = new StateSelection();
        // The next step reads the states at once, so it relies on onSuccess having run before
        // loadStates returns; onError fails the test.
        new StateConfigLoader().loadStates(new Callback2<List<SelectOption>>() {
            @Override
            public void onSuccess(List<SelectOption> states) {
                selection.setStates(states);
            }

            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }
        });
        // Index 1 is preselected, and the picker must show that row, New York, already checked.
        selection.setSelectedState(selection.getStates().get(1));
        NavigationHelper.openPathWithArg("item.selection", AppShell.current(), selection);
        AppShell.settle();
        assertEquals("item.selection", AppShell.path());
        assertTrue(((CheckedTextView) AppShell.find(AppShell.topWindow(), "New York")).isChecked());

        AppShell.perform("tap:Texas");
        // The same selection object passed in now holds Texas, and navigation is back on the
        // sign-on target.
        assertEquals("TX", selection.getSelectedState().getValue());
        assertEquals("authentication.signon.target", AppShell.path());
    }
}
