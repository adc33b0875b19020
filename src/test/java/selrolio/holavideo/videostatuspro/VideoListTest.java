package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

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
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;

import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

/** The video list of a category or language, and its two sort toggles. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void aLanguageFromTheCategoriesTabListsItsVideosNewestFirst() {
        Activity main = BrowseJobsTest.launchMainScreen();
        RecyclerView languages = BrowseJobsTest.showTab(main, 2, Fragment_Category.class).findViewById(R.id.fCategory_rvLanguage);
        // Tapping row 1 of the three languages opens English.
        TestSupport.waitFor(() -> languages.getChildCount() == 3);
        BrowseJobsTest.tapRow(languages, 1);
        Act_VideoList screen = Robolectric.buildActivity(Act_VideoList.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("English", screen.getSupportActionBar().getTitle());
        RecyclerView list = shownList(screen, "Love Rain Status");
        // Each row is its visible texts joined by " | " and trimmed, so it ends in "|"; only the
        // first two rows are compared.
        assertEquals(Arrays.asList("Love Rain Status | Love • 2750 views | English |",
                "Forever Yours | Love • 5400 views | English |"), TestSupport.rows(list).subList(0, 2));

        BrowseJobsTest.tapRow(list, 0);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetails_Activity.class.getName(), details.getComponent().getClassName());
        // The first row, Love Rain Status, is video 4, passed on as a serializable extra.
        assertEquals(4, ((VideoData.VideoItem) details.getSerializableExtra("pass_video_data")).getId());
    }

    @Test
    public void eachSortToggleFlipsItsOwnOrderAndReloads() {
        Act_VideoList screen = open(-1, 2, "English");
        shownList(screen, "Love Rain Status");              // 1 new to old: 4 (06-18), 2 (05-02)
        sortBy(screen, R.id.layoutSortByDownload, "Funny Cat Fails", "Forever Yours");     // 3 most viewed
        sortBy(screen, R.id.layoutSortByDownload, "Alone in the Rain", "Love Rain Status"); // 4 least viewed
        sortBy(screen, R.id.layoutSortByDownload, "Funny Cat Fails", "Forever Yours");     // 3 again
        sortBy(screen, R.id.layoutSortByNewAndOld, "Alone in the Rain", "Funny Cat Fails"); // 2 old to new
        sortBy(screen, R.id.layoutSortByNewAndOld, "Love Rain Status", "Forever Yours");    // 1 new to old
        // After two taps the date toggle is back on new to old, and its label shows that.
        assertTrue(TestSupport.showsText(screen, screen.getString(R.string.new_to_old)));
    }

    // ---- helpers ----

    /** The list as the categories tab opens it for a language. */
    private static Act_VideoList open(int categoryId, int languageId, String languageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_VideoList.class)
                .putExtra("language_name", languageName).putExtra("language_id", languageId).putExtra("category_id", categoryId);
        return Robolectric.buildActivity(Act_VideoList.class, intent).setup().get();
    }

    /** The list, once its first row shows the given title. */
    private static RecyclerView shownList(Act_VideoList screen, String firstTitle) {
        RecyclerView list = screen.findViewById(R.id.aVideoList_rvVideoList);
        try {
            // Needs more than one row and the title followed by " |", so a longer title that
            // begins with the same words does not match.
            TestSupport.waitFor(() -> list.getChildCount() > 1 && TestSupport.rows(list).get(0).startsWith(firstTitle + " |"));
        } catch (AssertionError e) {
            // The timeout is rethrown with the rows actually shown, which tells which order the
            // screen ended in.
            throw new AssertionError(firstTitle + " is not first in " + TestSupport.rows(list));
        }
        return list;
    }

    private static void sortBy(Act_VideoList screen, int toggle, String first, String second) {
        // Runs posted work first so the debounced click is taken.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(toggle).performClick();
        List<String> rows = TestSupport.rows(shownList(screen, first));
        // The row itself is the failure message.
        assertTrue(rows.get(1), rows.get(1).startsWith(second + " |"));
    }
}
