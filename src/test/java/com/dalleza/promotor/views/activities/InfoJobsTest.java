/*
 * Tests the two information screens opened from the main screen's drawer, each after a paid login
 * and main-screen start. For the contact screen, it checks the intents its email, WhatsApp and
 * "more" buttons start, then closes the screen. For the policy page, it drives the WebView's
 * client by hand: a page start, a host-lookup error, then a refresh after the shadow WebView is
 * set to report successful loads. It checks the retry panel, progress bar and reloaded URL at each
 * step.
 */
package com.dalleza.promotor.views.activities;

import static com.dalleza.promotor.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.dalleza.promotor.R;
import com.dalleza.promotor.TestSupport;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The contact screen and the privacy policy page, opened from the main screen (the inbox: ScreensOpenTest). */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.loginPaid();
        main = TestSupport.startMain();
    }

    @Test
    public void infoScreenMailsWhatsappsAndLinksTheInfoPage() {
        InfoActivity info = TestSupport.openFromDrawer(main, R.id.nav_about, InfoActivity.class).get();

        click(info.relEmail);
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email intent is wrapped in a chooser, so the real intent is read from its
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        // The address after "mailto:" must be the one in the admin_email resource.
        assertEquals(info.getString(R.string.admin_email), mail.getData().getSchemeSpecificPart());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Dari Aplikasi "));

        click(info.relWhatsapp);
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(info.getString(R.string.admin_whatsapp_url), chat.getDataString());

        click(info.findViewById(R.id.tvSelengkapnya));
        Intent page = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("http"));

        click(info.imClose);
        assertTrue(info.isFinishing());
    }

    @Test
    public void policyPageShowsRetryOnErrorAndReloads() {
        PrivpolActivity policy = TestSupport.openFromDrawer(main, R.id.nav_peraturan, PrivpolActivity.class).get();
        ShadowWebView web = shadowOf(policy.webview);
        final String url = web.getLastLoadedUrl();
        assertTrue(url.startsWith("http"));

        // The shadow WebView does not call its client itself, so the test plays the page start to
        // show the progress bar.
        web.getWebViewClient().onPageStarted(policy.webview, url, null);
        assertEquals(View.VISIBLE, policy.progressbar.getVisibility());
        // Reports a host-lookup failure for the main frame, the case that brings up the retry
        // panel.
        web.getWebViewClient().onReceivedError(policy.webview, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        assertEquals(View.VISIBLE, policy.relRetry.getVisibility());
        // The progress bar stays visible after the error, alongside the retry panel.
        assertEquals(View.VISIBLE, policy.progressbar.getVisibility());

        // From here the WebView's loads succeed: the page's start and finish reach the client.
        web.performSuccessfulPageLoadClientCallbacks();
        // Refresh reloads the page; the page-finish callback now arriving is what hides both the
        // retry panel and the progress bar.
        click(policy.cardRefresh);
        assertEquals(View.GONE, policy.relRetry.getVisibility());
        assertEquals(View.GONE, policy.progressbar.getVisibility());
        // The reload uses the same URL that failed.
        assertEquals(url, web.getLastLoadedUrl());

        // The toolbar's up button closes the page.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }
}
