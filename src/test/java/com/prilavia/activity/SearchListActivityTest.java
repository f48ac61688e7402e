/*
 * Tests the search screen against a per-test NewsServer. titles reads the title of each row the
 * RecyclerView has laid out, which is why the class runs on a tall screen so that all results are
 * children at once. One test reaches search from Home and searches through both the search icon
 * and the keyboard's done action. It checks the listed titles in order and opens a result. The
 * other test checks the blank-text toast and the no-record view.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchListActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The titles of the result rows on screen. */
    private static List<String> titles(RecyclerView results) {
        List<String> out = new ArrayList<>();
        // Only attached child views are read, not adapter items, so the count is the number of
        // rows laid out.
        for (int i = 0; i < results.getChildCount(); i++) {
            out.add(((TextView) results.getChildAt(i).findViewById(R.id.tvSearchTitle)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchFromHomeListsMatchesAndOpensOne() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        home.findViewById(R.id.btnSearch).performClick();
        SearchListActivity search = (SearchListActivity) AppDriver.follow(home);
        EditText field = search.findViewById(R.id.etSearch);
        RecyclerView results = search.findViewById(R.id.recyclerSearch);

        // "BUDGET" in capitals must still match. The harbour article is listed even though its
        // title lacks the word, so matching reaches beyond titles.
        field.setText("BUDGET");
        search.findViewById(R.id.ivSearch).performClick();
        AppDriver.settle();
        assertEquals(Arrays.asList("Virgin Islands budget passes the legislature", "Caribbean budget passes the legislature",
                "Senate passes the territorial budget", "Harbour expansion opens to cruise ships"),
                titles(results));

        field.setText("harbour");
        // The keyboard's done action runs the same search as the icon and replaces the earlier
        // results.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.settle();
        assertEquals(Arrays.asList("Harbour expansion opens to cruise ships"), titles(results));

        results.getChildAt(0).performClick();
        NewsCategoryDetailActivity detail = (NewsCategoryDetailActivity) AppDriver.follow(search);
        assertEquals("Harbour expansion opens to cruise ships",
                ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void blankTextAsksForTextAndNoMatchSaysNoRecord() throws Exception {
        SearchListActivity search = AppDriver.launch(SearchListActivity.class);
        // No settle is needed because a blank search toasts on the spot.
        search.findViewById(R.id.ivSearch).performClick();
        assertEquals("Please enter search text", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.etSearch)).setText("volcano");
        search.findViewById(R.id.ivSearch).performClick();
        AppDriver.settle();
        TextView none = search.findViewById(R.id.tvNoRecordFound);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(search.getString(R.string.no_record_found), none.getText().toString());
        // When nothing matches, the list is hidden and the no-record text shows instead.
        assertEquals(View.GONE, search.findViewById(R.id.recyclerSearch).getVisibility());
    }
}
