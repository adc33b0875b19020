/*
 * Tests the more-apps web screen. It is reached from the main menu, loads one fixed developer page
 * and shows a loader between page start and page finish. When offline it shows an error view with
 * a retry button. A store details link with a query is sent to the market scheme, while other
 * links load in its own WebView. The tests call the screen's WebViewClient callbacks directly with
 * hand-built requests, and read results from the WebView shadow's last loaded URL and the activity
 * shadow's next started activity.
 */
package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selrolio.holavideo.videostatuspro.category.MainActivity;

import videostatus.holavideo.videostatuspro.R;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
    /**
     * The page loaded first; it must still be the last loaded URL after a link has been sent to
     * the market.
     */
    private static final String PAGE = "https://play.google.com/store/apps/developer?id=Example+Studio";

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void theMenuOpensThePageWithTheLoaderWhileItLoads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.main_more_app);
        // The menu click only records an intent, so the screen is built from that intent to prove
        // it targets MoreAppActivity.
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = more.findViewById(R.id.aMore_wvMoreApp);
        View loader = more.findViewById(R.id.loader);

        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's WebView loads nothing, so the page callbacks are called by hand; the
        // loader must be visible after onPageStarted and gone after onPageFinished.
        client.onPageStarted(web, PAGE, null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        client.onPageFinished(web, PAGE);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void offlineTheErrorViewRetriesOnceOnline() {
        // Offline at creation, nothing is loaded and the error view shows. Retry keeps it there
        // until the device is online; after that, retry hides the view and loads PAGE.
        TestSupport.setOnline(false);
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        WebView web = more.findViewById(R.id.aMore_wvMoreApp);
        View errorView = more.findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());

        more.findViewById(R.id.errorView_btnRetry).performClick();
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());

        TestSupport.setOnline(true);
        more.findViewById(R.id.errorView_btnRetry).performClick();
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aStoreLinkWithAQueryOpensTheMarketAndOtherLinksStayInTheWebView() {
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        WebView web = more.findViewById(R.id.aMore_wvMoreApp);
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, request("https://play.google.com/store/apps/details?id=com.example.app")));
        Intent market = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.app"), market.getData());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        // A non-store link that has a query and a store link without one both return true, start
        // nothing and load in the WebView.
        for (String other : new String[]{"https://example.com/apps?page=2", "https://play.google.com/store/apps"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, request(other)));
            assertNull(shadowOf(more).getNextStartedActivity());
            assertEquals(other, shadowOf(web).getLastLoadedUrl());
        }
    }

    /** The request a WebView hands to its client when a link is followed. */
    private static WebResourceRequest request(String url) {
        // Only getUrl carries test data; the other answers describe a main-frame GET tapped by the
        // user, with no redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
