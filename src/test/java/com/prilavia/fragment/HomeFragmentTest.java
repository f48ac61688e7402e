/*
 * Tests the front page shown by HomeActivity against a per-test NewsServer whose seeded state
 * holds articles and ads. setUp fixes the HomeActivity and SplashActivity statics the page reads,
 * so every test starts from type "1", country VI and a local address. Each test changes
 * server.state before launch or before a refresh, then checks visibility, texts, started intents
 * and what the server recorded under devices and ad_clicks. The helpers find a seeded article,
 * fire the swipe listener by reflection, and bind several positions into one view holder to show
 * that a recycled row keeps nothing from an earlier position.
 */
package com.prilavia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.activity.HomeActivity;
import com.prilavia.activity.NewsCategoryDetailActivity;
import com.prilavia.activity.SplashActivity;
import com.prilavia.activity.WebViewActivity;
import com.prilavia.server.NewsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
        // Home is launched on its own, so the values the splash screen would leave in
        // SplashActivity's statics are set here, along with HomeActivity's status statics. Statics
        // also outlive a test, so each test resets them.
        HomeActivity.typeStatus = "1";
        HomeActivity.checkStatus = "1";
        SplashActivity.countryCodeStr = "VI";
        SplashActivity.ipAddress = "127.0.0.1";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The seed's VI article matching key = value. */
    private JSONObject article(String key, String value) throws Exception {
        // Only articles whose type is "1" count, the same value setUp puts in typeStatus. The
        // first match in seed order is returned as the live object, so changing it changes the
        // server's answers.
        JSONArray articles = server.state.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            JSONObject a = articles.getJSONObject(i);
            if (a.getString("type").equals("1") && a.getString(key).equals(value)) {
                return a;
            }
        }
        // With no matching article the test fails at once and names the key and value.
        throw new AssertionError("no article " + key + "=" + value);
    }

    private static View row(HomeActivity home, int recycler, int position) {
        // getChildAt counts laid-out children, not adapter positions, so a position matches the
        // adapter only while the list sits at its top.
        return ((RecyclerView) home.findViewById(recycler)).getChildAt(position);
    }

    /** Pulls to refresh, as the user's swipe calls the listener, and lets the requests answer. */
    private static SwipeRefreshLayout refresh(HomeActivity home) throws Exception {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeToRefresh);
        // The swipe listener sits in a private field with no public trigger, so it is read by
        // reflection and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppDriver.settle();
        return swipe;
    }

    /** Binds the list's rows at the positions, in turn, into one holder, as scrolling recycles it. */
    @SuppressWarnings("unchecked")
    private static View bindInTurn(HomeActivity home, int recycler, int... positions) {
        RecyclerView list = home.findViewById(recycler);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A single holder is created and every position is bound into it in turn. The row then
        // shows whatever the last bind left, which exposes any view state an earlier position set
        // and the later bind failed to reset.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        for (int position : positions) {
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    private static String openedContentId(HomeActivity home) {
        // getNextStartedActivity removes the intent it returns, so each call checks only the
        // latest tap. If nothing was started, getComponent fails on null.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsCategoryDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("content_id");
    }

    @Test
    public void frontPageShowsHomeNewsAndSwipeReloadsIt() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        // The texts of the whole view tree are joined into one string, so contains matches a title
        // anywhere on the page.
        String texts = AppDriver.texts(home.getWindow().getDecorView()).toString();
        assertTrue(texts.contains(article("is_featured", "1").getString("title")));
        assertTrue(texts.contains(article("mark_as_massive", "1").getString("title")));
        assertTrue(texts.contains("Opinions"));
        assertTrue(texts.contains(article("section", "top_stories").getString("title")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivHomeEntertainment1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivOne).getVisibility());

        // The featured article is renamed in server.state so the refresh has new data to show.
        article("is_featured", "1").put("title", "Harbour reopens");
        SwipeRefreshLayout swipe = refresh(home);
        assertTrue(AppDriver.texts(home.getWindow().getDecorView()).contains("Harbour reopens"));
        // Once the reload finishes, the spinner must be stopped.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void frontPageRegistersTheDevice() throws Exception {
        AppDriver.launch(HomeActivity.class);
        JSONArray devices = server.state.getJSONArray("devices");
        assertEquals(1, devices.length());
        // The launch registers exactly one device, with type "android" and the ANDROID_ID that
        // Settings.Secure reports.
        assertEquals("android", devices.getJSONObject(0).getString("device_type"));
        assertEquals(Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID),
                devices.getJSONObject(0).getString("device_id"));
    }

    @Test
    public void headlineBannerAndRowsOpenTheirArticle() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        // Each tap starts the detail screen straight away, without a request, so no settle is
        // needed between taps; each check pops its own intent.
        home.findViewById(R.id.layNewsHeader).performClick();
        assertEquals(article("is_featured", "1").getString("content_id"), openedContentId(home));
        home.findViewById(R.id.tvImportantBlinkText).performClick();
        assertEquals(article("mark_as_massive", "1").getString("content_id"), openedContentId(home));
        row(home, R.id.recyclerViewPolitics, 0).performClick();
        assertEquals(article("section", "politics").getString("content_id"), openedContentId(home));
    }

    @Test
    public void videoRowsPlayInTheDialogUntilClosed() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        // Row 0 shows the YouTube player and hides the Facebook web view; row 1 does the reverse,
        // so the dialog picks its view per row.
        row(home, R.id.recyclerViewVideos, 0).findViewById(R.id.layMain).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.youtube_player_view).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.webViewFacebookVideo).getVisibility());
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());

        row(home, R.id.recyclerViewVideos, 1).findViewById(R.id.layMain).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.webViewFacebookVideo).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.youtube_player_view).getVisibility());
    }

    @Test
    public void adTapRecordsTheClickAndOpensItsPage() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        home.findViewById(R.id.ivHomeEntertainment1).performClick();
        AppDriver.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The seeded ad at index 7 is the home_entertainment_1 slot, as the next assertion
        // confirms, and its redirect_url must be the page opened.
        JSONObject ad = server.state.getJSONArray("ads").getJSONObject(7);
        assertEquals("home_entertainment_1", ad.getString("location_type"));
        assertEquals(ad.getString("redirect_url"), next.getStringExtra("url"));
        JSONObject click = server.state.getJSONArray("ad_clicks").getJSONObject(0);
        assertEquals(ad.getString("advertisement_id"), click.getString("advertisement_id"));
        // The click carries the country code and address held in SplashActivity's statics, set in
        // setUp.
        assertEquals("VI", click.getString("country_code"));
        assertEquals("127.0.0.1", click.getString("ip_address"));
    }

    @Test
    public void adWithoutRedirectOnlyToasts() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        home.findViewById(R.id.ivHomeEntertainment2).performClick();
        AppDriver.settle();
        assertEquals(home.getString(R.string.details_not_available), ShadowToast.getTextOfLatestToast());
        // An ad without a redirect starts nothing and records no click.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(0, server.state.getJSONArray("ad_clicks").length());
    }

    @Test
    public void bannerBlinksOnlyWhenMassive() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        View blink = home.findViewById(R.id.tvImportantBlinkText);
        assertEquals(View.VISIBLE, blink.getVisibility());
        // A massive article gets the blinking banner, shown with an animation attached, while the
        // plain banner stays hidden.
        assertNotNull(blink.getAnimation());
        assertEquals(View.GONE, home.findViewById(R.id.tvImportantText).getVisibility());

        // Clearing the flag and launching again fetches fresh data, so the plain banner shows and
        // the blinking one hides.
        article("mark_as_massive", "1").put("mark_as_massive", "0");
        home = AppDriver.launch(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvImportantText).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvImportantBlinkText).getVisibility());
    }

    @Test
    public void emptySectionIsHidden() throws Exception {
        JSONArray articles = server.state.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            // Moving every politics article out of its section leaves that section empty, so its
            // layout is gone while other sections stay visible.
            if (articles.getJSONObject(i).getString("section").equals("politics")) {
                articles.getJSONObject(i).put("section", "");
            }
        }
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.layPolitics).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layTopStories).getVisibility());
    }

    @Test
    public void offlineRefreshStopsTheSpinner() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(refresh(home).isRefreshing());
    }

    @Test
    public void refreshShowsSectionsAndLabelsAsTheNewDataSays() throws Exception {
        JSONArray articles = server.state.getJSONArray("articles");
        // Each article's original section is kept so it can be restored before the refresh.
        String[] sections = new String[articles.length()];
        for (int i = 0; i < articles.length(); i++) {
            sections[i] = articles.getJSONObject(i).getString("section");
            if (!sections[i].equals("community_center")) {
                articles.getJSONObject(i).put("section", "");
            }
        }
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        // With only community center articles left in sections, that section shows its breaking
        // label and politics is hidden.
        View communityLabel = home.findViewById(R.id.layCommunityCenter).findViewById(R.id.tvBreakingNews);
        assertEquals(View.VISIBLE, communityLabel.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layPolitics).getVisibility());

        for (int i = 0; i < articles.length(); i++) {
            articles.getJSONObject(i).put("section", sections[i]);
        }
        // The sections are restored and the community article's breaking flag is cleared. After
        // the refresh the label hides and all eight section layouts show again, so a refresh
        // reapplies both visibility and labels from the new data.
        article("section", "community_center").put("is_breaking_news", "0");
        refresh(home);
        assertEquals(View.GONE, communityLabel.getVisibility());
        for (int id : new int[]{R.id.layCaribbeanMain, R.id.layOpinions, R.id.layHomeVideos, R.id.layEntertainment,
                R.id.layPreciousPearls, R.id.layUsviPort, R.id.layPolitics, R.id.layTopStories}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void categoryNoRecordTextLeavesWhenNewsArrives() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        ((RecyclerView) home.findViewById(R.id.recyclerSideCategory)).findViewHolderForAdapterPosition(9).itemView
                .findViewById(R.id.tv_category_name).performClick();  // Weather, category "10", no articles
        AppDriver.settle();
        // Before any article has category "10", the category screen shows the no-record text.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoRecordFound).getVisibility());
        // The first type "1" article with no section is moved into category "10". The refresh must
        // then hide the no-record text and show the category list.
        article("section", "").put("category_id", "10");
        refresh(home);
        assertEquals(View.GONE, home.findViewById(R.id.tvNoRecordFound).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layCategory).getVisibility());
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnLabelAndAds() throws Exception {
        article("content_id", "116").put("is_breaking_news", "1");                              // videos: 116, 117
        article("content_id", "131").put("section", "precious_pearls").put("is_breaking_news", "1");  // list: 121, 131
        article("content_id", "132").put("section", "usvi_port").put("is_breaking_news", "1");        // list: 123, 132
        article("content_id", "130").put("section", "left_others");  // 105 (breaking) .. 108, 130
        server.state.getJSONArray("ads").getJSONObject(0).put("advertisement_pic", "");  // home_top_1: no picture, no script
        HomeActivity home = AppDriver.launch(HomeActivity.class);

        // Each call binds a breaking row first and a plain row last, for example video 116 and
        // then 117. The label must be gone after the last bind, proving that the row reset it.
        assertEquals(View.GONE, bindInTurn(home, R.id.recyclerViewVideos, 0, 1).findViewById(R.id.tvBreakingNews).getVisibility());
        assertEquals(View.GONE, bindInTurn(home, R.id.recyclerViewPreciousPearls, 1, 0).findViewById(R.id.tvBreakingNews).getVisibility());
        assertEquals(View.GONE, bindInTurn(home, R.id.recyclerViewUsviPort, 1, 0).findViewById(R.id.tvBreakingNews).getVisibility());
        assertEquals(View.GONE, bindInTurn(home, R.id.recyclerLeftOthers, 0, 3).findViewById(R.id.tvBreakingNews).getVisibility());
        // Binding position 1 after position 3 must leave no advertisement block from position 3 in
        // place.
        assertEquals(View.GONE, bindInTurn(home, R.id.recyclerLeftOthers, 3, 1).findViewById(R.id.layAdvertisement).getVisibility());
        assertEquals(View.VISIBLE, bindInTurn(home, R.id.recyclerLeftOthers, 3, 4).findViewById(R.id.ivHomeTop1).getVisibility());
    }
}
