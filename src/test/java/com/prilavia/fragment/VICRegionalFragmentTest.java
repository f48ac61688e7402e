/*
 * Tests the VI Regional video list in Robolectric. setUp starts the server and launches
 * HomeActivity. openViRegional scrolls the side panel to its last row before tapping it by its
 * label. One test derives the expected videos from server.state and opens and closes each row's
 * player dialog. The other empties the articles and expects the no-record message.
 */
package com.prilavia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.activity.HomeActivity;
import com.prilavia.activity.HomeActivityTest;
import com.prilavia.server.NewsServer;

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
public class VICRegionalFragmentTest {
    NewsServer server;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
        home = AppDriver.launch(HomeActivity.class);
    }

    /** Brings the side panel's last row, VI Regional, into view and taps it. */
    void openViRegional() throws Exception {
        RecyclerView screens = home.findViewById(R.id.recyclerScreens);
        // Scrolling to the last adapter position lays that row out, so openScreen can find it
        // among the panel's children.
        screens.scrollToPosition(screens.getAdapter().getItemCount() - 1);
        AppDriver.settle();
        HomeActivityTest.openScreen(home, home.getString(R.string.VI_Regional));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheViVideosAndARowPlaysItsVideo() throws Exception {
        List<String> videos = new ArrayList<>();
        JSONArray articles = server.state.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            JSONObject article = articles.getJSONObject(i);
            // Only articles with type "1" and category_id "19" are collected. The loop below
            // compares them with the list by index, so the list must keep this order.
            if (article.getString("type").equals("1") && article.getString("category_id").equals("19")) {
                videos.add(article.getString("file_url"));
            }
        }
        openViRegional();

        RecyclerView list = home.findViewById(R.id.mRecyclerView);
        assertEquals(videos.size(), list.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.tvNoRecordFound).getVisibility());
        for (int i = 0; i < videos.size(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each row is scrolled to and settled before it is tapped.
            list.scrollToPosition(i);
            AppDriver.settle();
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layMain).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            WebView page = dialog.findViewById(R.id.webViewFacebookVideo);
            // A link containing "youtube" passes when the dialog's player view is visible. Any
            // other link must be the URL last loaded into the dialog's WebView.
            if (videos.get(i).contains("youtube")) {
                assertEquals(View.VISIBLE, dialog.findViewById(R.id.youtube_player_view).getVisibility());
            } else {
                assertEquals(videos.get(i), shadowOf(page).getLastLoadedUrl());
            }
            dialog.findViewById(R.id.ivClose).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void noViVideosShowsNoRecordFound() throws Exception {
        // The whole articles array is replaced before the screen opens, so the list has no article
        // to show.
        server.state.put("articles", new JSONArray());
        openViRegional();

        assertEquals(0, ((RecyclerView) home.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoRecordFound).getVisibility());
    }
}
