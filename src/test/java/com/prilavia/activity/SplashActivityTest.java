/*
 * Tests the splash screen's launch work against a per-test NewsServer. Launch stores type "1" in
 * the session, fills the static SplashActivity.countryCodeStr and ipAddress from a location
 * lookup, and always goes on to Home. The tests check that an empty lookup result leaves the
 * stored values as they were, and that with no network an alert appears yet Home still opens.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.server.NewsServer;
import com.prilavia.utility.SessionManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
        // Static fields keep their values across tests in the same JVM, so both are reset to empty
        // before each test.
        SplashActivity.countryCodeStr = "";
        SplashActivity.ipAddress = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launchStoresTypeLooksUpAddressAndOpensHome() throws Exception {
        Activity splash = AppDriver.launch(SplashActivity.class);

        assertEquals("1", SessionManager.getSharedPreferences(splash, "type"));
        assertEquals("VI", SplashActivity.countryCodeStr);
        assertEquals("127.0.0.1", SplashActivity.ipAddress);
        assertTrue(AppDriver.follow(splash) instanceof HomeActivity);
    }

    @Test
    public void failedLookupKeepsStoredValues() throws Exception {
        // With an empty locations array the lookup yields nothing, so the preset "US" must survive
        // and ipAddress stays empty.
        server.state.put("locations", new JSONArray());
        SplashActivity.countryCodeStr = "US";

        Activity splash = AppDriver.launch(SplashActivity.class);

        assertEquals("US", SplashActivity.countryCodeStr);
        assertEquals("", SplashActivity.ipAddress);
        assertTrue(AppDriver.follow(splash) instanceof HomeActivity);
    }

    @Test
    public void offlineShowsNetworkErrorAndStillOpensHome() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. The alert shows the network error string,
        // countryCodeStr stays empty, and Home still follows.
        shadowOf(cm).setActiveNetworkInfo(null);

        Activity splash = AppDriver.launch(SplashActivity.class);

        assertEquals(splash.getString(R.string.network_error_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", SplashActivity.countryCodeStr);
        assertTrue(AppDriver.follow(splash) instanceof HomeActivity);
    }
}
