/*
 * Tests the signed-in password change form in Robolectric. setUp writes UserID "1" into the
 * session before any launch. Each test opens the form through openMenu, and change types the three
 * fields and taps Submit. One test tries a wrong and then a right old password against the server,
 * then signs in with the new one. The other checks that each local rule shows its message and
 * leaves the stored password unchanged.
 */
package com.prilavia.fragment;

import static com.prilavia.activity.AfterLoginMenuActivityTest.openMenu;
import static com.prilavia.activity.LoginActivityTest.signIn;
import static com.prilavia.activity.LoginActivityTest.tap;
import static com.prilavia.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.activity.AfterLoginMenuActivity;
import com.prilavia.activity.LoginActivity;
import com.prilavia.activity.LoginActivityTest;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordFragmentTest {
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

    /**
     * Only passwords[0] to passwords[2] are read. A case row that carries its expected message as
     * a fourth entry can therefore be passed whole.
     */
    private static AfterLoginMenuActivity change(AfterLoginMenuActivity menu, String... passwords) throws InterruptedException {
        type(menu, R.id.et_current_password, passwords[0]);
        type(menu, R.id.et_new_password, passwords[1]);
        type(menu, R.id.et_conf_password, passwords[2]);
        tap(menu.findViewById(R.id.tvSubmit));
        return menu;
    }

    @Test
    public void oldPasswordIsCheckedAndTheNewOneSignsIn() throws Exception {
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        openMenu(menu, 1);

        change(menu, "wrong12", "newpass1", "newpass1");
        // The toast shows the server's reply text. AccountRoutes.changePassword answers this when
        // the old password differs from the stored one.
        assertEquals("Old password is incorrect.", ShadowToast.getTextOfLatestToast());
        change(menu, "demo123", "newpass1", "newpass1");
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());

        // The session is cleared first, so only the sign-in below can put UserID back to "1".
        SessionManager.clearPrefData(menu);
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        // The signin route compares passwords exactly, so this succeeds only if the server now
        // stores "newpass1".
        signIn(login, "demo@prilavia.test", "newpass1");
        assertEquals("1", SessionManager.getSharedPreferences(login, "UserID"));
    }

    @Test
    public void localRulesShowTheirMessages() throws Exception {
        AfterLoginMenuActivity menu = AppDriver.launch(AfterLoginMenuActivity.class);
        openMenu(menu, 1);
        // The shorter values "demo1" and "new1" get the same password_not_macth_error, whether
        // typed as the current or as the new password.
        String[][] cases = {
                {"", "newpass1", "newpass1", menu.getString(R.string.password_blank_error)},
                {"demo1", "newpass1", "newpass1", menu.getString(R.string.password_not_macth_error)},
                {"demo123", "", "", menu.getString(R.string.c_password_blank_error)},
                {"demo123", "new1", "new1", menu.getString(R.string.password_not_macth_error)},
                {"demo123", "newpass1", "newpass2", menu.getString(R.string.password_cpassword_notmatch_error)}};
        for (String[] c : cases) {
            change(menu, c);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The first account's stored password is still "demo123", so none of these cases changed
        // it on the server.
        assertEquals("demo123", server.state.getJSONArray("users").getJSONObject(0).getString("password"));
    }
}
