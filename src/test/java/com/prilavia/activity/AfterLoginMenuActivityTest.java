/*
 * Exercises the signed-in menu against a NewsServer: payment history, saved articles, the three
 * my-listing screens, logout, and the breaking-news label of the menu's list adapters. setUp signs
 * user "1" in before each test. openMenu taps a menu row by position and is public so other tests
 * can reuse it. The two titles helpers compare the titles shown on screen with the rows the server
 * state holds for user "1" and one edition type.
 */
package com.prilavia.activity;

import static com.prilavia.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.adapter.MenuLegalNoticeListAdapter;
import com.prilavia.adapter.MenuObituaryListingListAdapter;
import com.prilavia.adapter.MenuRealEstateListingAdapter;
import com.prilavia.adapter.MySavedItemListAdapter;
import com.prilavia.bean.HomeItemBean;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AfterLoginMenuActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
        SessionManager.setSharedPreference(RuntimeEnvironment.getApplication(), "UserID", "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the menu's row at the position, scrolled into view first. */
    public static void openMenu(Activity menu, int position) throws InterruptedException {
        RecyclerView list = menu.findViewById(R.id.mRecycler);
        // Scrolling first, then idling the main looper for 100 ms, gives the RecyclerView time to
        // bind the row. Without that, findViewHolderForAdapterPosition can return null and the tap
        // throws a NullPointerException.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_category_name));
    }

    /** The titles of the rows the screen's list shows. */
    private static List<String> titles(Activity menu) {
        RecyclerView list = menu.findViewById(R.id.mRecyclerView);
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so rows off screen are missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return out;
    }

    /** The titles of the demo user's rows of the state's array for the edition type. */
    private List<String> titles(String key, String type) throws Exception {
        List<String> out = new ArrayList<>();
        JSONArray rows = server.state.getJSONArray(key);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // A row counts only when both user_id is "1" and type matches. Rows of other users or
            // of the other edition are skipped.
            if (row.getString("user_id").equals("1") && row.getString("type").equals(type)) {
                out.add(row.getString("title"));
            }
        }
        return out;
    }

    @Test
    public void paymentHistoryListsTheUsersPayments() throws Exception {
        // A payment from user "2" is seeded so the screen can be shown to filter by the signed-in
        // user.
        server.state.getJSONArray("payments").put(new JSONObject().put("user_id", "2").put("txn_id", "PAY-OTHER"));
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        openMenu(menu, 2);

        List<String> texts = AppDriver.texts(menu.findViewById(R.id.mRecyclerView));
        assertTrue(texts.contains("PAY-7H2K91"));
        assertTrue(texts.contains("PAY-3M8Q42"));
        assertFalse(texts.contains("PAY-OTHER"));
        assertEquals(menu.getString(R.string.Transaction_History), ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void savedArticleIsDeletedFromListAndServer() throws Exception {
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        openMenu(menu, 3);
        RecyclerView list = menu.findViewById(R.id.mRecyclerView);
        List<String> before = titles(menu);
        assertEquals(2, before.size());

        tap(list.getChildAt(0).findViewById(R.id.ivDelete));
        // Deleting the first of the two saved rows must leave just the second on screen. The
        // server keeps a single saved_news row, with content_id "101".
        assertEquals(before.subList(1, 2), titles(menu));
        assertEquals(1, server.state.getJSONArray("saved_news").length());
        assertEquals("101", server.state.getJSONArray("saved_news").getJSONObject(0).getString("content_id"));
    }

    @Test
    public void myListingsShowEachEditionAndDeleteReloads() throws Exception {
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        // Each entry holds a menu position and the state array key its screen lists.
        String[][] screens = {{"4", "real_estate", "real_estate_id"}, {"5", "obituaries", "obituary_id"}, {"6", "legal_notices", "legal_notice_id"}};
        for (String[] screen : screens) {
            openMenu(menu, Integer.parseInt(screen[0]));
            assertEquals(titles(screen[1], "1"), titles(menu));

            TextView caribbean = menu.findViewById(R.id.tvCaribbean);
            // Tapping tvCaribbean switches the list to edition type "2" and turns that tab's text
            // white.
            tap(caribbean);
            assertEquals(menu.getColor(R.color.white), caribbean.getCurrentTextColor());
            List<String> shown = titles(menu);
            assertEquals(titles(screen[1], "2"), shown);

            RecyclerView list = menu.findViewById(R.id.mRecyclerView);
            tap(list.getChildAt(0).findViewById(R.id.ivDelete));
            // After a delete, the removed title is gone from the state, and the list reloads to
            // match the remaining edition "2" rows.
            assertFalse(titles(screen[1], "2").contains(shown.get(0)));
            assertEquals(titles(screen[1], "2"), titles(menu));
        }
    }

    @Test
    public void logoutClearsSessionAndAccountThenLeadsToSignIn() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        tap(home.findViewById(R.id.btnAccount));
        AfterLoginMenuActivity menu = (AfterLoginMenuActivity) AppDriver.follow(home);

        openMenu(menu, 7);
        // Logout at menu row 7 leaves UserID as the empty string. The account button then leads to
        // LoginActivity instead of the menu.
        assertEquals("", SessionManager.getSharedPreferences(menu, "UserID"));
        HomeActivity after = (HomeActivity) AppDriver.follow(menu);
        tap(after.findViewById(R.id.btnAccount));
        assertTrue(AppDriver.follow(after) instanceof LoginActivity);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRowReboundFromABreakingItemHidesTheLabel() throws Exception {
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        ArrayList<HomeItemBean> rows = new ArrayList<>();
        // Flag "1" comes first and "0" second. Binding both into one holder proves that a rebind
        // hides a label an earlier bind had shown.
        for (String flag : new String[]{"1", "0"}) {
            HomeItemBean row = new HomeItemBean();
            row.setContent("");
            row.setIs_breaking_news(flag);
            rows.add(row);
        }
        for (RecyclerView.Adapter adapter : Arrays.asList(new MenuLegalNoticeListAdapter(menu, rows, null),
                new MenuObituaryListingListAdapter(menu, rows, null), new MenuRealEstateListingAdapter(menu, rows, null),
                new MySavedItemListAdapter(menu, rows, null))) {
            // A bare FrameLayout is enough of a parent for the adapter to inflate its row with
            // view type 0.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(menu), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tvBreakingNews).getVisibility());
            adapter.onBindViewHolder(holder, 1);
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.tvBreakingNews).getVisibility());
        }
    }
}
