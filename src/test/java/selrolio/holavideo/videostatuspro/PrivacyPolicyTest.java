/*
 * Checks that the privacy screen loads a fixed policy URL when online. When offline it shows the
 * no-internet error view instead, and its retry button loads the page only once connectivity is
 * back.
 */
package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import videostatus.holavideo.videostatuspro.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    private static final String POLICY = "https://sites.google.com/view/example-studio";

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void thePolicyPageLoadsInTheWebView() {
        Privacy_Policy_Activity a = Robolectric.buildActivity(Privacy_Policy_Activity.class).setup().get();
        WebView page = a.findViewById(R.id.aPrivacy_wvPrivacy);
        assertEquals(POLICY, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, a.findViewById(R.id.error_view).getVisibility());
    }

    @Test
    public void offlineShowsTheErrorViewWhoseRetryReloads() {
        TestSupport.setOnline(false);
        Privacy_Policy_Activity a = Robolectric.buildActivity(Privacy_Policy_Activity.class).setup().get();
        WebView page = a.findViewById(R.id.aPrivacy_wvPrivacy);
        View retry = a.findViewById(R.id.errorView_btnRetry);
        // A null last URL means no load was started while offline.
        assertNull(shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_view).getVisibility());
        assertTrue(TestSupport.showsText(a, a.getString(R.string.error_network_no_internet)));

        // Retry while offline must leave the error view up and load nothing.
        retry.performClick(); // still offline
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_view).getVisibility());
        assertNull(shadowOf(page).getLastLoadedUrl());

        TestSupport.setOnline(true);
        retry.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.error_view).getVisibility());
        assertEquals(POLICY, shadowOf(page).getLastLoadedUrl());
    }
}
