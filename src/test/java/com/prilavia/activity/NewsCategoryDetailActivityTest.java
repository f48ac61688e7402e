/*
 * Tests the article detail screen against a per-test NewsServer. open builds it the way lists
 * start it, with a content_id extra. The tests check the rendered texts, what each WebView loaded
 * and the ad list. They then edit server.state directly and fire the SwipeRefreshLayout listener
 * by reflection to show that the screen reloads from the server. Ad taps are checked through the
 * ad_clicks array the server records and through the next started activity. The comment page's
 * "Android" JavaScript bridge is invoked by reflection to check sharing, and an unknown id checks
 * the server's error toast.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.server.NewsServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewsCategoryDetailActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens an article as every list does: the detail screen with its content_id. */
    static NewsCategoryDetailActivity open(String contentId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsCategoryDetailActivity.class)
                .putExtra("content_id", contentId);
        // setup() takes the activity through create, start and resume, so its first request is
        // already sent; settle lets the answer arrive before anything is asserted.
        NewsCategoryDetailActivity detail = Robolectric.buildActivity(NewsCategoryDetailActivity.class, intent).setup().get();
        AppDriver.settle();
        return detail;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void readArticleReloadOnSwipeAndGoBack() throws Exception {
        NewsCategoryDetailActivity detail = open("201");
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("Detail",
                "Senate passes the territorial budget", "Published On 2026-12-16 10:00", "Staff Writer", "Politics")));
        WebView body = detail.findViewById(R.id.tvHTML);
        // getLastLoadDataWithBaseURL returns the HTML handed to the body WebView, so the article
        // body must arrive as markup, not as escaped text.
        assertEquals("<p>The Senate passed the budget for the coming fiscal year by a vote of 11 to 4.</p>",
                shadowOf(body).getLastLoadDataWithBaseURL().data);
        WebView page = detail.findViewById(R.id.wvComment);
        // The comment WebView loads a page URL that carries the article's content_id 201 as a
        // query parameter.
        assertEquals("https://portal.example/home/test?u=0&content_id=201", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivAdvertisement1).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerAdvertisement)).getAdapter().getItemCount());

        // server.state is the live data the server answers from, so renaming article 201 changes
        // what the next request returns and makes the reload visible.
        JSONArray articles = server.state.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            if (articles.getJSONObject(i).getString("content_id").equals("201")) {
                articles.getJSONObject(i).put("title", "Budget vote delayed");
            }
        }
        // SwipeRefreshLayout offers no public call that fires its listener, so the private
        // mListener field is read by reflection and called as a user's pull would call it. A
        // rename of that field in the library makes getDeclaredField throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(detail.findViewById(R.id.swipeToRefresh))).onRefresh();
        AppDriver.settle();
        assertEquals("Budget vote delayed", text(detail.getWindow().getDecorView(), R.id.tvTitle));

        // Offline, the pull ends at once: the spinner stops with the no-network message.
        SwipeRefreshLayout swipe = detail.findViewById(R.id.swipeToRefresh);
        shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertFalse(swipe.isRefreshing());

        // The back button finishes the activity rather than starting another one.
        detail.findViewById(R.id.btnBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void adTapsRecordTheClickAndOpenTheAdPage() throws Exception {
        NewsCategoryDetailActivity detail = open("201");
        // The first banner's tap records a click and opens WebViewActivity on the ad's redirect
        // URL.
        detail.findViewById(R.id.ivAdvertisement1).performClick();
        AppDriver.settle();
        WebViewActivity ad = (WebViewActivity) AppDriver.follow(detail);
        assertEquals("https://shop.example/sale", shadowOf((WebView) ad.findViewById(R.id.webView)).getLastLoadedUrl());

        RecyclerView list = detail.findViewById(R.id.recyclerAdvertisement);
        // The ad list holds a single item, as checked earlier, so child 0 is that item's row.
        list.getChildAt(0).performClick();
        AppDriver.settle();
        assertEquals("https://hotel.example/rooms", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
        // The server appends one entry per recorded click, in order: 21 comes from the banner and
        // 23 from the list row.
        JSONArray clicks = server.state.getJSONArray("ad_clicks");
        assertEquals(2, clicks.length());
        assertEquals("21", clicks.getJSONObject(0).getString("advertisement_id"));
        assertEquals("23", clicks.getJSONObject(1).getString("advertisement_id"));

        // The second banner has nothing to open: it toasts the not-available message, and the
        // click count stays at 2, so no click is recorded for it.
        detail.findViewById(R.id.ivAdvertisement2).performClick();
        AppDriver.settle();
        assertEquals(detail.getString(R.string.details_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(2, clicks.length());
    }

    @Test
    public void pageShareSendsItsText() throws Exception {
        NewsCategoryDetailActivity detail = open("201");
        // getJavascriptInterface returns the object the page registered under the name "Android".
        // Its class may not be public, hence setAccessible before invoke.
        Object bridge = shadowOf((WebView) detail.findViewById(R.id.wvComment)).getJavascriptInterface("Android");
        Method share = bridge.getClass().getMethod("startNewActivity", String.class);
        share.setAccessible(true);
        share.invoke(bridge, "Senate passes the territorial budget https://portal.example/news/101");
        Intent sent = shadowOf(detail).getNextStartedActivity();
        // The share text must go unchanged into the EXTRA_TEXT of an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Senate passes the territorial budget https://portal.example/news/101",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unknownArticleShowsTheServerMessage() throws Exception {
        // For an id the server doesn't know, its error message is toasted and the title stays
        // empty.
        NewsCategoryDetailActivity detail = open("999");
        assertEquals("News not found.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.tvTitle));
    }
}
