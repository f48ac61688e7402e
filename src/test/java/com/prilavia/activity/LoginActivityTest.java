/*
 * Drives the sign-in screen through Robolectric against a NewsServer that is started before each
 * test and stopped after it, so each test sees its own server state. The static helpers type, tap,
 * openLogin and signIn are shared with other test classes. openLogin reaches the login screen
 * through Home's account button, and signIn fills both fields and taps login. The tests then read
 * the latest toast and the values SessionManager stored. One test tries a wrong password and then
 * the right one for the seeded demo account; the other walks through each local validation
 * message.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
     * Casts the found view to EditText, so an id naming another kind of view fails with a
     * ClassCastException.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view, runs its delayed handlers, lets the request answer and lays out the screen. */
    public static void tap(View view) throws InterruptedException {
        view.performClick();
        // The 1500 ms idle lets handlers posted with a delay of up to that long run before settle.
        // The final 100 ms idle runs whatever the answer posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AppDriver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Home's account control, as a signed-out user taps it. */
    public static LoginActivity openLogin() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        tap(home.findViewById(R.id.btnAccount));
        // follow returns the screen Home started after the tap; the cast fails if the account
        // control opened anything but LoginActivity.
        return (LoginActivity) AppDriver.follow(home);
    }

    public static void signIn(Activity login, String email, String password) throws InterruptedException {
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        tap(login.findViewById(R.id.tv_login));
    }

    @Test
    public void demoAccountSignsInFromHomeAndKeepsItsSession() throws Exception {
        LoginActivity login = openLogin();

        // A wrong password must toast the server's message and leave UserID empty, so the values
        // read after the second attempt can only come from the successful sign-in.
        signIn(login, "demo@prilavia.test", "wrong12");
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());
        assertEquals("", SessionManager.getSharedPreferences(login, "UserID"));

        // The same LoginActivity is reused; its fields are overwritten, not appended to.
        signIn(login, "demo@prilavia.test", "demo123");
        assertEquals("1", SessionManager.getSharedPreferences(login, "UserID"));
        assertEquals("3405550100", SessionManager.getSharedPreferences(login, "Mobile"));
        assertEquals("demo@prilavia.test", SessionManager.getSharedPreferences(login, "Email"));
        assertEquals("Demo User", SessionManager.getSharedPreferences(login, "FullName"));
        // After a successful sign-in, the next started activity must be Home.
        assertTrue(AppDriver.follow(login) instanceof HomeActivity);
    }

    @Test
    public void localRulesShowTheirMessagesAndSendNothing() throws Exception {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        String[][] cases = {
                {"", "demo123", login.getString(R.string.email_not_macth_error)},
                {"demo@prilavia", "demo123", login.getString(R.string.email_not_macth_error)},
                {"demo@prilavia.test", "", login.getString(R.string.password_blank_error)},
                {"demo@prilavia.test", "demo1", login.getString(R.string.password_not_macth_error)}};
        // Every case is refused with a toast. The UserID check after the loop shows that none of
        // them stored a session.
        for (String[] c : cases) {
            signIn(login, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("", SessionManager.getSharedPreferences(login, "UserID"));
    }
}
