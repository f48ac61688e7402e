/*
 * Checks that the side panel's Contact Us row opens WebViewActivity, and that its WebView loads
 * the WebService.contact_us address.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.restApi.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Test
    public void sidePanelOpensTheContactPage() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        // HomeActivityTest.openScreen taps the side-panel row whose text equals the localized
        // Contact Us string.
        HomeActivityTest.openScreen(home, home.getString(R.string.Contact_Us));

        WebViewActivity page = (WebViewActivity) AppDriver.follow(home);
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(WebService.contact_us, shadowOf(webView).getLastLoadedUrl());
    }
}
