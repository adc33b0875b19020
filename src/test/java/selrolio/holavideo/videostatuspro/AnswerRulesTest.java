/*
 * Checks what the launcher, the main screen's tabs, the category list and search show when an
 * answer is not a usable list: an error message from the server, an empty catalogue, a refused
 * connection, or no network. Tests move the API base URL through the "api.base.url" system
 * property. setUp records its value and restoreApi puts it back after each test, so one test's
 * redirect does not reach the next. Two tests close the main screen while a proxy holds the
 * answers, then let the answers arrive late.
 */
package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selrolio.holavideo.videostatuspro.BrowseJobsTest.fragmentView;
import static selrolio.holavideo.videostatuspro.TestSupport.setOnline;
import static selrolio.holavideo.videostatuspro.BrowseJobsTest.showTab;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import selrolio.holavideo.videostatuspro.category.Act_VideoList;
import selrolio.holavideo.videostatuspro.category.Fragment_Category;
import selrolio.holavideo.videostatuspro.category.Fragment_Home;
import selrolio.holavideo.videostatuspro.category.Fragment_Popular;
import selrolio.holavideo.videostatuspro.category.MainActivity;
import selrolio.holavideo.videostatuspro.search.SearchVideoActivity;

import unnamed.SearchData;

import videoapi.VideoApiServer;
import videostatus.holavideo.videostatuspro.R;

/**
 * What the browsing screens (launcher, tabs, lists and search) do with an answer that is not a
 * list: an unsuccessful answer, an empty one, a failed call, and no network.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerRulesTest {
    /**
     * Created on first use and kept in a static field, so every test in the JVM shares one
     * empty-catalogue server.
     */
    private static VideoApiServer emptyServer;
    /**
     * The base URL as it was before the test, restored in restoreApi.
     */
    private String apiUrl;

    @Before
    public void setUp() {
        TestSupport.setUp();
        apiUrl = System.getProperty("api.base.url");
        // Storage permission is granted up front so the screens proceed past any permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void restoreApi() {
        System.setProperty("api.base.url", apiUrl);
    }

    @Test
    public void registrationProblemsOfferARetry() {
        // With ANDROID_ID cleared, the first registration carries no device id, and the test waits
        // for the error text shown from the answer.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // Counting first keeps the checks independent of registrations made by earlier tests
        // against the same server.
        int before = TestSupport.server().registrations().size();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(() -> TestSupport.showsText(splash, "device_id is required"));   // the server's message
        // The id changes before RETRY, so the retry must read the id again rather than resend the
        // first request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        clickText(splash, "RETRY");
        TestSupport.waitFor(() -> TestSupport.server().registrations().size() == before + 1);
        assertEquals("device-2", TestSupport.server().registrations().get(before).get("device_id").getAsString());

        // Offline, the launcher shows the no-internet text and RETRY, and the count still equals
        // before + 1, so no new registration reached the server.
        setOnline(false);
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.showsText(offline, offline.getString(R.string.error_network_no_internet)));
        assertTrue(TestSupport.showsText(offline, "RETRY"));
        assertEquals(before + 1, TestSupport.server().registrations().size());
    }

    @Test
    public void unsuccessfulAnswersShowAnError() {
        // 99 is outside the sort codes 1 to 4; it is stored where the home list reads its sort,
        // and the test expects the generic error and no rows.
        RuntimeEnvironment.getApplication().getSharedPreferences("video_details", Context.MODE_PRIVATE).edit().putInt("select_sort", 99).commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> TestSupport.showsText(main, main.getString(R.string.something_went_wrong)));
        assertEquals(0, ((RecyclerView) fragmentView(main, Fragment_Home.class).findViewById(R.id.aVideoList_rvVideoList)).getChildCount());

        // Category 99 is expected to bring back the server's own message, and the loader must be
        // hidden once it shows.
        Activity list = videoList(99);
        TestSupport.waitFor(() -> TestSupport.showsText(list, "Unknown category"));          // the server's message
        assertEquals(View.GONE, list.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void emptyAnswersShowTheirMessage() throws Exception {
        // From here every call goes to the server whose catalogue is empty.
        System.setProperty("api.base.url", "http://127.0.0.1:" + emptyServer().port() + "/");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View popular = fragmentView(main, Fragment_Popular.class);
        TestSupport.waitFor(() -> TestSupport.showsText(popular, main.getString(R.string.no_popular_video_found)));
        // On an empty answer, Popular offers a retry button and the category tab does not.
        assertEquals(View.VISIBLE, popular.findViewById(R.id.errorView_btnRetry).getVisibility());
        View category = showTab(main, 2, Fragment_Category.class);
        TestSupport.waitFor(() -> TestSupport.showsText(category, main.getString(R.string.no_category_found)));
        assertEquals(View.GONE, category.findViewById(R.id.errorView_btnRetry).getVisibility());

        Activity list = videoList(-1);
        TestSupport.waitFor(() -> TestSupport.showsText(list.findViewById(R.id.error_view), list.getString(R.string.no_video_found)));
        Activity search = search("love");
        TestSupport.waitFor(() -> TestSupport.showsText(search.findViewById(R.id.error_view), search.getString(R.string.no_video_found)));
    }

    @Test
    public void aFailedCallShowsTheClientError() throws Exception {
        // Nothing listens on this port, so every call fails at the client.
        System.setProperty("api.base.url", "http://127.0.0.1:" + closedPort() + "/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor(() -> TestSupport.showsText(splash, splash.getString(R.string.error_network_client_error)));
        assertTrue(TestSupport.showsText(splash, "RETRY"));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> TestSupport.showsText(main, main.getString(R.string.something_went_wrong)));
        View category = showTab(main, 2, Fragment_Category.class);
        // Only the loader hiding is checked for the category tab.
        TestSupport.waitFor(() -> category.findViewById(R.id.loader).getVisibility() == View.GONE);

        Activity list = videoList(-1);
        TestSupport.waitFor(() -> TestSupport.showsText(list, list.getString(R.string.error_network_client_error)));
        Activity search = search("love");
        TestSupport.waitFor(() -> TestSupport.showsText(search, search.getString(R.string.error_network_client_error)));
    }

    @Test
    public void offlineTheScreensSayNoInternetAndRetryReloads() {
        setOnline(false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragmentView(main, Fragment_Home.class), popular = fragmentView(main, Fragment_Popular.class);
        View category = showTab(main, 2, Fragment_Category.class);
        Activity list = videoList(-1), search = search("love");
        String noInternet = main.getString(R.string.error_network_no_internet);
        // Activities have no fragment root, so their decor view is searched for the error view.
        for (View screen : Arrays.asList(home, popular, category, list.getWindow().getDecorView(), search.getWindow().getDecorView())) {
            assertTrue(TestSupport.showsText(screen.findViewById(R.id.error_view), noInternet));
        }
        // Offline, submitting a search starts no activity; idling the looper lets the snackbar
        // with the no-internet text appear.
        SearchTest.submitSearch(main, R.id.main_search, "love");
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.showsText(main.findViewById(android.support.design.R.id.snackbar_text), noInternet));

        // Once back online, Retry on home reloads the list and hides the error view.
        setOnline(true);
        home.findViewById(R.id.errorView_btnRetry).performClick();
        RecyclerView videos = home.findViewById(R.id.aVideoList_rvVideoList);
        TestSupport.waitFor(() -> videos.getChildCount() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.error_view).getVisibility());
    }

    @Test
    public void anEmptyAnswerAfterTheUserLeftIsDropped() throws Exception {
        leaveBeforeTheAnswer(emptyServer().port(), "/");
    }

    @Test
    public void anAnswerWithNoBodyAfterTheUserLeftIsDropped() throws Exception {
        // Per its comment, this path yields an error status with no body.
        leaveBeforeTheAnswer(TestSupport.server().port(), "/gone/");   // an error status, no body
    }

    // ---- helpers ----

    /** Opens the three tabs, closes the screen while their answers are held, then lets them come. */
    private static void leaveBeforeTheAnswer(int target, String path) throws Exception {
        // Held at 1 until the screen is destroyed, so the answers come only after it is gone.
        CountDownLatch release = new CountDownLatch(1);
        try (ServerSocket proxy = TestSupport.holdingProxy(target, 0, release)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + proxy.getLocalPort() + path);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            showTab(main.get(), 2, Fragment_Category.class);
            // The screen is fully torn down before release, so the held answers reach fragments
            // that are no longer shown.
            main.pause().stop().destroy();
            release.countDown();
            // There is no condition to wait for, so it waits a fixed second; this lets the late
            // answers be handled while the test is still running.
            long settled = System.currentTimeMillis() + 1000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
        }
    }

    private static Activity videoList(int categoryId) {
        // A -1 language, like a -1 category, asks for all languages in the list request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_VideoList.class)
                .putExtra("category_name", "Love").putExtra("category_id", categoryId).putExtra("language_id", -1);
        return Robolectric.buildActivity(Act_VideoList.class, intent).setup().get();
    }

    private static Activity search(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchVideoActivity.class)
                .putExtra("search_data", new SearchData.Builder().setCategoryId(-1).setQuery(query));
        return Robolectric.buildActivity(SearchVideoActivity.class, intent).setup().get();
    }

    /** A second stand-in whose catalogue is empty. */
    private static synchronized VideoApiServer emptyServer() throws Exception {
        if (emptyServer == null) {
            File dir = Files.createTempDirectory("emptyapi").toFile();
            // Three empty arrays: no categories, languages or videos.
            Files.writeString(new File(dir, "videos.json").toPath(), "{\"categories\":[],\"languages\":[],\"videos\":[]}");
            // Port 0 lets the system choose a free port; port() reports it.
            emptyServer = VideoApiServer.start(0, dir);
        }
        return emptyServer;
    }

    private static int closedPort() throws Exception {
        // The socket binds a free port and closes it on return, so nothing is left listening
        // there.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static void clickText(Activity activity, String text) {
        // Only touchable views are searched, and the text must match exactly; if none matches, the
        // AssertionError fails the test.
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
