/*
 * Tests the real-estate add form and also holds the static helpers the other add-form tests share.
 * openForm signs user "1" in and reaches the form through the list screen's add button. type fills
 * one field, and lastRow reads the newest stored row of a server state array. One test posts a
 * full rent listing and follows it into the rent list; the other submits with fields left blank
 * and expects a local message with no post.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.fragment.RealEstateListFragmentTest;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddRealEsateActivityTest {
    NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets an EditText's text by view id; the view at that id must be an EditText or the cast
     * throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs the demo user in, opens the screen and its add form. */
    static Activity openForm(HomeActivity home, int screen) throws Exception {
        // The preference must be written before the screen opens, so the form sees a signed-in
        // user.
        SessionManager.setSharedPreference(home, "UserID", "1");
        RealEstateListFragmentTest.openScreen(home, screen);
        home.findViewById(R.id.fabAdd).performClick();
        // AppDriver.follow is handed the home activity after the tap on fabAdd, and its result is
        // used as the add form.
        return AppDriver.follow(home);
    }

    /** The last row of a state array. */
    static JSONObject lastRow(NewsServer server, String key) throws Exception {
        JSONArray rows = server.state.getJSONArray(key);
        // On an empty array this asks for index -1, and getJSONObject throws a JSONException.
        return rows.getJSONObject(rows.length() - 1);
    }

    @Test
    public void addedListingShowsInTheListAndIsTheUsers() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        Activity form = openForm(home, R.string.Real_Estate);
        type(form, R.id.etTitle, "Garden flat");
        type(form, R.id.etDescription, "One-bedroom flat with a garden.");
        type(form, R.id.etPrice, "1500");
        type(form, R.id.etBeds, "1");
        type(form, R.id.etBaths, "1");
        type(form, R.id.etLocation, "Frederiksted");
        // Choosing rbRent makes the stored row's kind "rent" and places the listing in the rent
        // recycler checked below.
        form.findViewById(R.id.rbRent).performClick();
        form.findViewById(R.id.tvSubmit).performClick();
        AppDriver.settle();

        assertEquals("Your real estate listing has been added.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JSONObject row = lastRow(server, "real_estate");
        assertEquals("1", row.getString("user_id"));
        assertEquals("rent", row.getString("kind"));
        assertEquals("1", row.getString("type"));
        RealEstateListFragmentTest.openScreen(home, R.string.Real_Estate);
        // The rent list shows the description rather than the title, so its first row is compared
        // with the etDescription text.
        assertEquals("One-bedroom flat with a garden.", RealEstateListFragmentTest.texts(home, R.id.mRecyclerViewForRent).get(0));
    }

    @Test
    public void aBlankFieldShowsItsMessageAndPostsNothing() throws Exception {
        int rows = server.state.getJSONArray("real_estate").length();
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        Activity form = openForm(home, R.string.Real_Estate);
        // Only the title is filled, so validation stops at the blank description and the matching
        // resource string becomes the toast.
        type(form, R.id.etTitle, "Garden flat");
        form.findViewById(R.id.tvSubmit).performClick();
        AppDriver.settle();

        assertEquals(form.getString(R.string.description_blank_error), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // An unchanged row count shows that nothing reached the server.
        assertEquals(rows, server.state.getJSONArray("real_estate").length());
    }
}
