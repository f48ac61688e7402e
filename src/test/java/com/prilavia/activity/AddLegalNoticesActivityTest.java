/*
 * Checks adding a legal notice end to end against a NewsServer that is started before each test
 * and stopped after it. The form is opened from HomeActivity through the helpers in
 * AddRealEsateActivityTest, then filled and submitted. The test then checks the toast, that the
 * form finishes, the last stored legal_notices row, and the top row of the list screen.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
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
public class AddLegalNoticesActivityTest {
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
        Activity form = AddRealEsateActivityTest.openForm(home, R.string.Legal_Notices);
        AddRealEsateActivityTest.type(form, R.id.etTitle, "Added title");
        AddRealEsateActivityTest.type(form, R.id.etText, "Added text.");
        form.findViewById(R.id.tvSubmit).performClick();
        // Every check follows AppDriver.settle, so the submit's outcome has landed before it is
        // read.
        AppDriver.settle();

        assertEquals("Your legal notice has been added.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JSONObject row = AddRealEsateActivityTest.lastRow(server, "legal_notices");
        // The stored row must carry user id "1", the value openForm writes to the UserID
        // preference, and edition type "1".
        assertEquals("1", row.getString("user_id"));
        assertEquals("1", row.getString("type"));
        RealEstateListFragmentTest.openScreen(home, R.string.Legal_Notices);
        // The list screen is reopened, so its first row must now be the title just added.
        assertEquals("Added title", RealEstateListFragmentTest.texts(home, R.id.mRecyclerView).get(0));
    }
}
