/*
 * Checks the Obituaries screen in Robolectric, in the same way as the Legal Notices test. It opens
 * the screen by its side-panel label, expects three texts among the list rows, and follows both ad
 * images through the static helpers of RealEstateListFragmentTest.
 */
package com.prilavia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.activity.HomeActivity;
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
public class ObituariesListFragmentTest {
    NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsObituariesAndFollowsTheirAds() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        RealEstateListFragmentTest.openScreen(home, R.string.Obituaries);

        List<String> rows = RealEstateListFragmentTest.texts(home, R.id.mRecyclerView);
        assertTrue(rows.toString(), rows.containsAll(List.of("Samuel Peters, 77", "Demo User", "Fisherman and boat builder of Coral Bay.")));
        // Both ad images are expected to open the same two pages as on the Legal Notices and Real
        // Estate screens.
        assertEquals("https://newsdesk.example/ads/island-realty", RealEstateListFragmentTest.followAd(home, R.id.ivAdvertisement1));
        assertEquals("https://newsdesk.example/ads/harbour-movers", RealEstateListFragmentTest.followAd(home, R.id.ivAdvertisement2));
    }
}
