/*
 * Checks that HomeActivity's side panel swaps the content frame's fragment and updates the toolbar
 * title. openScreen finds a side-panel row by its visible text and taps it. It is public so other
 * tests can open screens by their localized names.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.fragment.GroceryStoreDealsFragment;
import com.prilavia.fragment.MoreFragment;
import com.prilavia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the side panel's row with the given name. */
    public static void openScreen(HomeActivity home, String name) throws Exception {
        RecyclerView screens = home.findViewById(R.id.recyclerScreens);
        // Only rows already laid out are searched, so a row scrolled off screen is not found.
        for (int i = 0; i < screens.getChildCount(); i++) {
            TextView row = screens.getChildAt(i).findViewById(R.id.countryname);
            if (row.getText().toString().equals(name)) {
                row.performClick();
                AppDriver.settle();
                return;
            }
        }
        // Failing with the row's name makes a missing or off-screen entry show up as a clear test
        // failure instead of a silent no-op.
        throw new AssertionError("no side panel row " + name);
    }

    @Test
    public void sidePanelOpensGroceryStoreDealsAndMore() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        TextView title = home.findViewById(R.id.toolbar_title);

        openScreen(home, home.getString(R.string.Grocery_Store_Deals));
        // The fragment is looked up by the content_frame container, so whichever fragment was
        // placed there last is checked.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GroceryStoreDealsFragment);
        assertEquals(home.getString(R.string.Grocery_Store_Deals), title.getText().toString());

        openScreen(home, home.getString(R.string.More));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MoreFragment);
        assertEquals(home.getString(R.string.More), title.getText().toString());
    }
}
