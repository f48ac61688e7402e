/*
 * Tests account creation on the register screen against a per-test NewsServer, reusing
 * LoginActivityTest's type, tap, signIn and openLogin. register fills name, email, password and
 * confirm password, in that order, then taps register. The tests check that a new user appears in
 * server.state and can then sign in. They check that each local rule and an email already taken
 * are refused, leaving only the seeded user. Finally, they swap in recorders for the signup and
 * signin routes to show that the password travels only under the "password" key.
 */
package com.prilavia.activity;

import static com.prilavia.activity.LoginActivityTest.signIn;
import static com.prilavia.activity.LoginActivityTest.tap;
import static com.prilavia.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.SessionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * fields must hold at least four entries. Any beyond the fourth, such as the expected message
     * in the cases table, are ignored.
     */
    private static void register(RegisterActivity register, String... fields) throws InterruptedException {
        type(register, R.id.et_name, fields[0]);
        type(register, R.id.et_email, fields[1]);
        type(register, R.id.et_password, fields[2]);
        type(register, R.id.et_conf_password, fields[3]);
        tap(register.findViewById(R.id.tv_register));
    }

    @Test
    public void newAccountIsMadeAndThenSignsIn() throws Exception {
        LoginActivity login = LoginActivityTest.openLogin();
        tap(login.findViewById(R.id.tv_register));
        RegisterActivity register = (RegisterActivity) AppDriver.follow(login);

        register(register, "Ann Lee", "ann@prilavia.test", "secret1", "secret1");
        // The seed holds a single user, the demo account, so the new account is the entry at index
        // 1.
        JSONObject ann = server.state.getJSONArray("users").getJSONObject(1);
        assertEquals("ann@prilavia.test", ann.getString("email"));

        // After a successful registration the app goes on to a LoginActivity. There the new
        // account signs in, and its name and server user_id fill the session.
        LoginActivity next = (LoginActivity) AppDriver.follow(register);
        signIn(next, "ann@prilavia.test", "secret1");
        assertEquals("Ann Lee", SessionManager.getSharedPreferences(next, "FullName"));
        assertEquals(ann.getString("user_id"), SessionManager.getSharedPreferences(next, "UserID"));
    }

    @Test
    public void localRulesAndTakenEmailAreRefused() throws Exception {
        RegisterActivity register = AppDriver.launch(RegisterActivity.class);
        String[][] cases = {
                {"", "ann@prilavia.test", "secret1", "secret1", register.getString(R.string.name_blank_error)},
                {"Ann", "ann@prilavia", "secret1", "secret1", register.getString(R.string.email_not_macth_error)},
                {"Ann", "ann@prilavia.test", "secr", "secr", register.getString(R.string.password_not_macth_error)},
                {"Ann", "ann@prilavia.test", "secret1", "", register.getString(R.string.c_password_blank_error)},
                {"Ann", "ann@prilavia.test", "secret1", "secret2", register.getString(R.string.password_cpassword_notmatch_error)},
                {"Ann", "demo@prilavia.test", "secret1", "secret1", "This email is already registered."}};
        for (String[] c : cases) {
            // The whole case row is passed, and register reads only its first four entries.
            register(register, c);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // All six cases are refused, the taken demo email included, so the user list still holds
        // only the seeded account.
        assertEquals(1, server.state.getJSONArray("users").length());
    }

    @Test
    public void signUpAndSignInSendThePasswordOnlyAsThePassword() throws Exception {
        List<JSONObject> sent = new ArrayList<>();
        for (String path : new String[]{"/api/signup", "/api/signin"}) {
            // route replaces the handler for the path. This one keeps each request's params and
            // answers with a "Refused." message, so no account is made or signed in.
            server.route(path, request -> {
                sent.add(request.params);
                return NewsServer.reply("201", "Refused.");
            });
        }
        register(AppDriver.launch(RegisterActivity.class), "Ann Lee", "ann@prilavia.test", "secret1", "secret1");
        signIn(AppDriver.launch(LoginActivity.class), "ann@prilavia.test", "secret1");

        // Each screen must send exactly one request.
        assertEquals(2, sent.size());
        for (JSONObject body : sent) {
            // remove returns the password and deletes its key, so the next check fails if the same
            // secret appears under any other field.
            assertEquals("secret1", body.remove("password"));
            assertFalse(body.toString().contains("secret1"));
        }
    }
}
