/*
 * Covers the obituary add form, once signed in and once signed out, against a NewsServer started
 * and stopped around each test. The signed-in test opens the form from HomeActivity through the
 * helpers in AddRealEsateActivityTest. It checks the confirmation toast, the new last obituaries
 * row for user "1", and that row's title at the top of the list. The signed-out test launches the
 * form directly.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.fragment.RealEstateListFragmentTest;
import com.prilavia.server.NewsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddObituaryActivityTest {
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
    public void addedRowShowsInTheListAndIsTheUsers() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        Activity form = AddRealEsateActivityTest.openForm(home, R.string.Obituaries);
        AddRealEsateActivityTest.type(form, R.id.etTitle, "Added title");
        AddRealEsateActivityTest.type(form, R.id.etText, "Added text.");
        form.findViewById(R.id.tvSubmit).performClick();
        AppDriver.settle();

        assertEquals("Your obituary has been added.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // lastRow reads the final element, so the new row is expected to be appended to the
        // server's obituaries array.
        JSONObject row = AddRealEsateActivityTest.lastRow(server, "obituaries");
        assertEquals("1", row.getString("user_id"));
        assertEquals("1", row.getString("type"));
        RealEstateListFragmentTest.openScreen(home, R.string.Obituaries);
        assertEquals("Added title", RealEstateListFragmentTest.texts(home, R.id.mRecyclerView).get(0));
    }

    @Test
    public void signedOutTheServersRefusalShows() throws Exception {
        // The row count is taken before submitting, so a refused post can be shown to have stored
        // nothing.
        int rows = server.state.getJSONArray("obituaries").length();
        // Launching the form directly skips openForm, so no UserID preference is written and the
        // server is expected to refuse.
        Activity form = AppDriver.launch(AddObituaryActivity.class);
        AddRealEsateActivityTest.type(form, R.id.etTitle, "Added title");
        AddRealEsateActivityTest.type(form, R.id.etText, "Added text.");
        form.findViewById(R.id.tvSubmit).performClick();
        AppDriver.settle();

        assertEquals("Please login first.", ShadowToast.getTextOfLatestToast());
        // The form stays open on refusal, unlike the success path where isFinishing is true.
        assertFalse(form.isFinishing());
        assertEquals(rows, server.state.getJSONArray("obituaries").length());
    }
}
