/*
 * Tests the in-app web screen. One test opens it from the school's menu entry and checks that back
 * first steps through the page history and only finishes the screen once the page cannot go back.
 * The other test opens it with a full address and checks that the address is loaded unchanged.
 */
package com.renrira.ssms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.renrira.ssms.R;
import com.renrira.ssms.gallery.media.MediaGalleryTest;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The web link menu: its page from the menu parameters; back goes through the page history. */
public class WebViewLinkTest extends AppTest {

    @Test
    public void opensMenuPageAndStepsBack() {
        signInStaff();
        WebViewLinkActivity activity = launch(WebViewLinkActivity.class, MediaGalleryTest.openMenu("School Website"));
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webview));
        // The page address is built from the menu entry's parameters.
        assertEquals("http://demo.school/about", web.getLastLoadedUrl());
        // The shadow web view is told whether there is history, and back either calls goBack and
        // keeps the screen open, or finishes it.
        web.setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullAddressIsKept() {
        WebViewLinkActivity activity = launch(WebViewLinkActivity.class, WebViewLinkActivity.getIntent(app(), "https://demo.school/fees"));
        assertEquals("https://demo.school/fees", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
