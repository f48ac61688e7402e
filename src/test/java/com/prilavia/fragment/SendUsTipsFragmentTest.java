/*
 * Tests the Send Us Tips form in Robolectric. setUp opens the form from the home side panel by its
 * label. send fills the four fields, taps Send and calls AppDriver.settle. One test expects a
 * valid tip to be stored in the server's "tips", with a thank-you toast and an emptied form. The
 * other walks the form's checks in order and confirms none of those sends stores a tip.
 */
package com.prilavia.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.activity.HomeActivity;
import com.prilavia.activity.HomeActivityTest;
import com.prilavia.server.NewsServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendUsTipsFragmentTest {
    NewsServer server;
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
        home = AppDriver.launch(HomeActivity.class);
        HomeActivityTest.openScreen(home, home.getString(R.string.Send_Us_Tips));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types the four fields, taps Send and waits for the answer. */
    void send(String name, String email, String confirm, String message) throws Exception {
        ((EditText) home.findViewById(R.id.etName)).setText(name);
        ((EditText) home.findViewById(R.id.etEmail)).setText(email);
        ((EditText) home.findViewById(R.id.etConfirmEmail)).setText(confirm);
        ((EditText) home.findViewById(R.id.etMessage)).setText(message);
        home.findViewById(R.id.tvSendMessage).performClick();
        AppDriver.settle();
    }

    @Test
    public void aTipIsStoredAndTheFormClears() throws Exception {
        send("Ann Lee", "ann@x.com", "ann@x.com", "Road closed at Red Hook");

        JSONArray tips = server.state.getJSONArray("tips");
        assertEquals(1, tips.length());
        assertEquals("Ann Lee", tips.getJSONObject(0).getString("name"));
        assertEquals("ann@x.com", tips.getJSONObject(0).getString("email"));
        assertEquals("Road closed at Red Hook", tips.getJSONObject(0).getString("message"));
        assertEquals("Thank you for your tip.", ShadowToast.getTextOfLatestToast());
        // All four fields are expected to be empty again after a stored tip.
        for (int id : new int[]{R.id.etName, R.id.etEmail, R.id.etConfirmEmail, R.id.etMessage}) {
            assertEquals("", ((EditText) home.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void eachRuleShowsItsMessageInOrder() throws Exception {
        // Each row fills one more field than the row before, so the expected message belongs to
        // the first check that still fails. For example, row three has a name and the e-mail
        // "ann@" and gets email_not_macth_error. A confirmation that differs from the e-mail gets
        // password_c_password_blank_error.
        Object[][] cases = {
                {"", "", "", "", R.string.name_blank_error},
                {"Ann", "", "", "", R.string.email_blank_error},
                {"Ann", "ann@", "", "", R.string.email_not_macth_error},
                {"Ann", "ann@x.com", "", "", R.string.c_email_blank_error},
                {"Ann", "ann@x.com", "ann@", "", R.string.email_not_macth_error},
                {"Ann", "ann@x.com", "bob@x.com", "", R.string.password_c_password_blank_error},
                {"Ann", "ann@x.com", "ann@x.com", "", R.string.message_blank_error},
        };
        for (Object[] c : cases) {
            send((String) c[0], (String) c[1], (String) c[2], (String) c[3]);
            assertEquals(home.getString((Integer) c[4]), ShadowToast.getTextOfLatestToast());
        }
        // None of the seven sends stored a tip.
        assertEquals(0, server.state.getJSONArray("tips").length());
    }
}
