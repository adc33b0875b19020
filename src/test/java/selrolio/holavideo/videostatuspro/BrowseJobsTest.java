/*
 * Runs the launcher and the four tabs of the main screen against the local API server. It checks
 * the push registration, the home and popular lists and their order, the extras passed when a
 * category or language is opened, and the library links. The static helpers are shared with other
 * browsing tests. Each helper idles the main looper so that posted fragment transactions and click
 * handlers have run before the assertions read the views.
 */
package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.facebook.ads.AdView;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selrolio.holavideo.videostatuspro.category.Act_VideoList;
import selrolio.holavideo.videostatuspro.category.Fragment_Category;
import selrolio.holavideo.videostatuspro.category.Fragment_Home;
import selrolio.holavideo.videostatuspro.category.Fragment_Library;
import selrolio.holavideo.videostatuspro.category.Fragment_Popular;
import selrolio.holavideo.videostatuspro.category.MainActivity;
import selrolio.holavideo.videostatuspro.local.Download_Activity;
import selrolio.holavideo.videostatuspro.local.WatchHistoryActivity;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;

import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

/** Registration at the launcher and the main screen's four tabs, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void launcherRegistersThePushIdWithTheDeviceId() {
        // Counting first means only the registration made by this launch is checked.
        int before = TestSupport.server().registrations().size();
        launchMainScreen();
        List<JsonObject> registrations = TestSupport.server().registrations();
        assertEquals(before + 1, registrations.size());
        assertEquals("device-1", registrations.get(before).get("device_id").getAsString());
        // The register_id sent must be the one saved under "register_fid" in the "register_id"
        // preferences.
        assertEquals(RuntimeEnvironment.getApplication().getSharedPreferences("register_id", Context.MODE_PRIVATE)
                .getString("register_fid", null), registrations.get(before).get("register_id").getAsString());
    }

    @Test
    public void homeListsTheVideosOfTheChosenCategoryAndOpensOne() {
        Activity main = launchMainScreen();
        RecyclerView list = fragmentView(main, Fragment_Home.class).findViewById(R.id.aVideoList_rvVideoList);
        // More than one row must be laid out before the first two are compared.
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        // The first two rows come in the order the server returned them.
        assertEquals(Arrays.asList("Love Rain Status | Love • 2750 views | English |",
                "Forever Yours | Love • 5400 views | English |"), TestSupport.rows(list).subList(0, 2));
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.iVideo_ivThumbVideo);
        TestSupport.waitFor(() -> ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 64); // thumb_4.png

        // The list scrolls to position 4 and waits until it has left the top. Then the floating
        // button must bring the first visible row back to adapter position 0.
        list.scrollToPosition(4);
        TestSupport.waitFor(() -> list.getChildAdapterPosition(list.getChildAt(0)) > 0);
        main.findViewById(R.id.aVideoList_fabHideShow).performClick();
        TestSupport.waitFor(() -> list.getChildAdapterPosition(list.getChildAt(0)) == 0);

        // Row 1 holds the video with id 2, which arrives as a Serializable "pass_video_data"
        // extra.
        tapRow(list, 1);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetails_Activity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, ((VideoData.VideoItem) details.getSerializableExtra("pass_video_data")).getId());
    }

    @Test
    public void popularListsTheMostViewedFirst() {
        Activity main = launchMainScreen();
        // Tab 1 is Popular, where the list is sorted by views descending: 9100 comes before 7800.
        RecyclerView list = showTab(main, 1, Fragment_Popular.class).findViewById(R.id.fPopular_rvPopularList);
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        assertEquals(Arrays.asList("Funny Cat Fails | Funny • 9100 views | English |",
                "Happy Diwali Wishes | Festival • 7800 views | Hindi |"), TestSupport.rows(list).subList(0, 2));
    }

    @Test
    public void categoriesAndLanguagesOpenTheirVideoList() {
        Activity main = launchMainScreen();
        View tab = showTab(main, 2, Fragment_Category.class);
        RecyclerView categories = tab.findViewById(R.id.fCategory_rvCategory);
        RecyclerView languages = tab.findViewById(R.id.fCategory_rvLanguage);
        // It waits for the exact counts, so an extra or missing row fails here and not in the text
        // check.
        TestSupport.waitFor(() -> categories.getChildCount() == 4 && languages.getChildCount() == 3);
        assertEquals(Arrays.asList("Love |", "Funny |", "Sad |", "Festival |"), TestSupport.rows(categories));
        assertEquals(Arrays.asList("Hindi |", "English |", "Tamil |"), TestSupport.rows(languages));

        // Row index 2 is "Sad" with id 3. A category tap sends language -1, meaning all languages,
        // and a language tap sends category -1.
        tapRow(categories, 2);
        Intent sad = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_VideoList.class.getName(), sad.getComponent().getClassName());
        assertEquals("Sad", sad.getStringExtra("category_name"));
        assertEquals(3, sad.getIntExtra("category_id", 0));
        assertEquals(-1, sad.getIntExtra("language_id", 0));

        tapRow(languages, 1);
        Intent english = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_VideoList.class.getName(), english.getComponent().getClassName());
        assertEquals("English", english.getStringExtra("language_name"));
        assertEquals(2, english.getIntExtra("language_id", 0));
        assertEquals(-1, english.getIntExtra("category_id", 0));
    }

    @Test
    public void libraryOpensDownloadsAndWatchHistory() {
        Activity main = launchMainScreen();
        View tab = showTab(main, 3, Fragment_Library.class);
        // The first child of the ad container must be an AdView.
        assertTrue(((ViewGroup) tab.findViewById(R.id.rectangleAdContainer)).getChildAt(0) instanceof AdView);
        tab.findViewById(R.id.fLibrary_lblDownload).performClick();
        assertEquals(Download_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Pending main-thread work runs before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.fLibrary_lblWatchHistory).performClick();
        assertEquals(WatchHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers, also used by the other browsing tests ----

    /** Starts the launcher with storage granted, lets the 3 s pass and starts the screen it opens. */
    static Activity launchMainScreen() {
        // Without storage permission the launcher would not go on to the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This moves the clock past the launcher's 3 s delay so its delayed start fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails at once if the launcher opened any screen other than MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Selects the tab and returns its fragment's view. */
    static View showTab(Activity main, int position, Class<? extends Fragment> type) {
        ((TabLayout) main.findViewById(R.id.aMain_tabLayout)).getTabAt(position).select();
        // fragmentView idles first, so the fragment for the selected tab has been attached.
        return fragmentView(main, type);
    }

    static View fragmentView(Activity main, Class<? extends Fragment> type) {
        // Runs the pending fragment transactions before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // No attached fragment of the requested type means the tab never showed.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** A single tap at the centre of the laid-out row. */
    static void tapRow(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        // The centre is computed from the row's layout bounds inside the list, the same frame the
        // list's touch events use.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP come 50 ms apart at the same point, a short tap rather than a long press.
        // The idle that follows runs the posted click.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
