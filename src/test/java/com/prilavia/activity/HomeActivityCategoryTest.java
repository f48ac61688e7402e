/*
 * Checks how HomeActivity's category controls change the front page, using a NewsServer whose seed
 * data also gives the expected titles. The controls are the edition strip, the side-panel
 * categories, the Caribbean news types, and arguments passed to displayView. Expected titles are
 * filtered from the server's articles array, and the screen text is matched against them.
 * HomeActivity keeps its edition and selection as static fields, which setUp resets and several
 * tests read directly.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.Constant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityCategoryTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
        // These statics outlive a single activity, so each test starts from edition "1", status
        // "1" and no picked position (-1) instead of values set earlier in the run.
        HomeActivity.typeStatus = "1";
        HomeActivity.checkStatus = "1";
        HomeActivity.catSelectStatus = "1";
        HomeActivity.catSelectPos = -1;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(HomeActivity home, int recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        return ((RecyclerView) home.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(HomeActivity home, int recycler, int position, int view) throws Exception {
        row(home, recycler, position).findViewById(view).performClick();
        AppDriver.settle();
    }

    private static String screen(HomeActivity home) {
        // Every text under content_frame is joined into one string, so checks can use contains on
        // it.
        return AppDriver.texts(home.findViewById(R.id.content_frame)).toString();
    }

    /** Titles of the seed's articles matching key = value in the edition. */
    private List<String> titles(String edition, String key, String value) throws Exception {
        List<String> out = new ArrayList<>();
        JSONArray articles = server.state.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            JSONObject a = articles.getJSONObject(i);
            if (a.getString("type").equals(edition) && a.getString(key).equals(value)) {
                out.add(a.getString("title"));
            }
        }
        return out;
    }

    private static List<Boolean> stripHighlight(HomeActivity home) {
        List<Boolean> out = new ArrayList<>();
        RecyclerView strip = home.findViewById(R.id.recyclerCategory);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // A strip row counts as highlighted when its child with id "view" is visible.
            out.add(strip.getChildAt(i).findViewById(R.id.view).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    @Test
    public void editionTabsSwitchTheFrontPage() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        // Strip row 1 switches to edition "2". That edition's first featured title must appear,
        // and edition "1"'s must not.
        tap(home, R.id.recyclerCategory, 1, R.id.tv_category_name);
        assertEquals("2", HomeActivity.typeStatus);
        assertTrue(screen(home).contains(titles("2", "is_featured", "1").get(0)));
        assertFalse(screen(home).contains(titles("1", "is_featured", "1").get(0)));

        tap(home, R.id.recyclerCategory, 0, R.id.tv_category_name);
        assertEquals("1", HomeActivity.typeStatus);
        assertTrue(screen(home).contains(titles("1", "is_featured", "1").get(0)));
    }

    @Test
    public void categoryFromStripListsItsArticlesAndAdRow() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        tap(home, R.id.recyclerCategory, 3, R.id.tv_category_name);  // Politics, category "2"
        for (String title : titles("1", "category_id", "2")) {
            assertTrue(screen(home).contains(title));
        }
        // Row 0 of the category list opens NewsCategoryDetailActivity, read back through the next
        // started intent.
        tap(home, R.id.recyclerCategoryFragment, 0, R.id.layTopFive);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsCategoryDetailActivity.class.getName(), next.getComponent().getClassName());

        // Row 3 is the ad row. Tapping it records a click whose advertisement_id matches the
        // seeded category_list ad, and opens WebViewActivity with that ad's redirect_url in the
        // "url" extra.
        tap(home, R.id.recyclerCategoryFragment, 3, R.id.ivAdvertisement);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        JSONObject click = server.state.getJSONArray("ad_clicks").getJSONObject(0);
        JSONObject ad = server.state.getJSONArray("ads").getJSONObject(26);
        assertEquals("category_list", ad.getString("location_type"));
        assertEquals(ad.getString("advertisement_id"), click.getString("advertisement_id"));
        assertEquals(ad.getString("redirect_url"), next.getStringExtra("url"));
    }

    @Test
    public void categoryFromSidePanelWithNoNewsShowsNoRecordAndHighlightsTheStrip() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        tap(home, R.id.recyclerSideCategory, 9, R.id.tv_category_name);  // Weather, no articles
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoRecordFound).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layCategory).getVisibility());
        // Picking from the side panel sets catSelectStatus to "0" and stores the picked position,
        // here 9.
        assertEquals("0", HomeActivity.catSelectStatus);
        assertEquals(9, HomeActivity.catSelectPos);
    }

    @Test
    public void videosCategoryPlaysRowsInTheDialog() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        // Opening More first puts side-panel position 12 in the adapter, which holds 11 rows
        // before that.
        home.findViewById(R.id.tvMore).performClick();
        AppDriver.settle();
        tap(home, R.id.recyclerSideCategory, 12, R.id.tv_category_name);  // Videos, category "19"
        RecyclerView list = home.findViewById(R.id.recyclerCategoryFragment);
        // The list's item count must equal the number of edition "1" articles in category "19".
        assertEquals(titles("1", "category_id", "19").size(), list.getAdapter().getItemCount());
        tap(home, R.id.recyclerCategoryFragment, 0, R.id.layMain);
        // Tapping a video row opens a dialog whose YouTube player view is visible.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.youtube_player_view).getVisibility());
    }

    @Test
    public void caribbeanNewsTypeListsItsNews() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        tap(home, R.id.recyclerCaribbeanCategory, 1, R.id.tv_category_name);  // news type "2"
        List<String> expected = titles("2", "news_type_id", "2");
        // The list must hold exactly the edition "2" articles of news type "2".
        assertEquals(expected.size(), ((RecyclerView) home.findViewById(R.id.recyclerCategoryFragment)).getAdapter().getItemCount());
        assertTrue(screen(home).contains(expected.get(0)));
        tap(home, R.id.recyclerCategoryFragment, 0, R.id.layTopFive);
        assertEquals(NewsCategoryDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sidePanelMoreShowsCategoriesPastTheEleventh() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        RecyclerView side = home.findViewById(R.id.recyclerSideCategory);
        assertEquals(11, side.getAdapter().getItemCount());
        home.findViewById(R.id.tvMore).performClick();
        // After More, the side panel lists every category in the server state.
        assertEquals(server.state.getJSONArray("categories").length(), side.getAdapter().getItemCount());
    }

    @Test
    public void stripHighlightFollowsTheTapOrTheSidePanelPick() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        tap(home, R.id.recyclerCategory, 2, R.id.tv_category_name);
        assertTrue(stripHighlight(home).get(2));
        assertEquals(1, stripHighlight(home).stream().filter(b -> b).count());

        tap(home, R.id.recyclerSideCategory, 1, R.id.tv_category_name);
        // The side-panel pick moves the single highlight to strip row 3, and row 2 loses it.
        assertTrue(stripHighlight(home).get(3));
        assertEquals(1, stripHighlight(home).stream().filter(b -> b).count());

        tap(home, R.id.recyclerCaribbeanCategory, 0, R.id.tv_category_name);
        // A Caribbean news type clears every strip highlight.
        assertEquals(0, stripHighlight(home).stream().filter(b -> b).count());
    }

    @Test
    public void categoryArgumentsListTheEditionsCategoryNews() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        // typeStatus is set to "2" while the arguments say type "1". Only edition "2" titles show,
        // so the static edition wins over the argument.
        HomeActivity.typeStatus = "2";
        Bundle arguments = new Bundle();
        arguments.putString("type", "1");
        arguments.putString("category_id", "2");
        home.displayView(Constant.HOME, arguments);
        AppDriver.settle();
        assertTrue(screen(home).contains(titles("2", "category_id", "2").get(0)));
        assertFalse(screen(home).contains(titles("1", "category_id", "2").get(0)));
        assertEquals(View.GONE, home.findViewById(R.id.layVI).getVisibility());
    }
}
