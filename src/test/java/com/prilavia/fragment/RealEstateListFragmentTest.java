/*
 * Tests the Real Estate screen in Robolectric and holds static helpers that the Legal Notices and
 * Obituaries tests reuse. openScreen taps a side-panel row by its label. texts reads the texts of
 * a list. followAd taps an ad image and returns the url it hands to WebViewActivity. The test
 * opens the screen, checks the filter label and the for-sale and for-rent lists, then follows both
 * ads.
 */
package com.prilavia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.activity.HomeActivity;
import com.prilavia.activity.WebViewActivity;
import com.prilavia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RealEstateListFragmentTest {
    NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a screen by its side panel row, as a person taps it. */
    public static void openScreen(HomeActivity home, int name) throws Exception {
        RecyclerView screens = home.findViewById(R.id.recyclerScreens);
        // Only rows laid out as children of the RecyclerView are searched, so a label scrolled out
        // of view ends in the AssertionError below.
        for (int i = 0; i < screens.getChildCount(); i++) {
            TextView row = screens.getChildAt(i).findViewById(R.id.countryname);
            if (row.getText().toString().equals(home.getString(name))) {
                row.performClick();
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no side panel row " + home.getString(name));
    }

    /** The texts of a list on the screen. */
    public static List<String> texts(Activity activity, int id) {
        return AppDriver.texts(activity.findViewById(id));
    }

    /** Taps an ad image and returns the page it opens. */
    public static String followAd(HomeActivity home, int id) throws Exception {
        home.findViewById(id).performClick();
        // peekNextStartedActivity reads the started intent without removing it from Robolectric's
        // queue of started activities.
        Intent next = shadowOf(home).peekNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        AppDriver.follow(home);
        return next.getStringExtra("url");
    }

    @Test
    public void showsSalesAndRentsAndFollowsTheirAds() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        openScreen(home, R.string.Real_Estate);

        assertEquals(home.getString(R.string.Filter), ((TextView) home.findViewById(R.id.tvFilter)).getText().toString());
        List<String> sales = texts(home, R.id.mRecyclerViewForSale);
        List<String> rents = texts(home, R.id.mRecyclerViewForRent);
        assertTrue(sales.toString(), sales.contains("Studio cottage a short walk from the waterfront."));
        assertTrue(rents.toString(), rents.contains("Two-bedroom apartment over the harbour, monthly rent."));
        // The rent list must also hold the poster's name and a date, not only the description.
        assertTrue(rents.contains("Demo User") && rents.contains("2026-12-02"));
        assertEquals("https://newsdesk.example/ads/island-realty", followAd(home, R.id.ivAdvertisement1));
        assertEquals("https://newsdesk.example/ads/harbour-movers", followAd(home, R.id.ivAdvertisement2));
    }
}
