/*
 * Checks search from two screens: the main screen and the category video list each start
 * SearchVideoActivity with the submitted query. The results screen lists matching titles and opens
 * details for a tapped row. search asserts the target of the started intent and returns it, and
 * each test builds the results screen from that intent, because started activities are only
 * recorded.
 */
package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import selrolio.holavideo.videostatuspro.category.Act_VideoList;
import selrolio.holavideo.videostatuspro.search.SearchVideoActivity;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;

import unnamed.VideoData;

import videostatus.holavideo.videostatuspro.R;

/** The search items of the main screen and of the video list, and the results screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void mainSearchListsTheMatchingTitlesAndOpensOne() {
        Activity main = BrowseJobsTest.launchMainScreen();
        // A query typed in capitals still matches mixed-case titles, and the action bar shows the
        // query as typed.
        SearchVideoActivity results = Robolectric.buildActivity(SearchVideoActivity.class, search(main, R.id.main_search, "LOVE")).setup().get();
        RecyclerView list = results.findViewById(R.id.aVideoList_rvVideoList);
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        assertEquals("LOVE", results.getSupportActionBar().getTitle());
        // Only the first two rows are compared; each row joins title, category with view count,
        // and language.
        assertEquals(Arrays.asList("Love Rain Status | Love • 2750 views | English |",
                "Sad Love Breakup | Sad • 1750 views | Hindi |"), TestSupport.rows(list).subList(0, 2));

        // Tapping row 1 must open details for video id 9.
        BrowseJobsTest.tapRow(list, 1);
        Intent details = shadowOf(results).getNextStartedActivity();
        assertEquals(VideoDetails_Activity.class.getName(), details.getComponent().getClassName());
        assertEquals(9, ((VideoData.VideoItem) details.getSerializableExtra("pass_video_data")).getId());
    }

    @Test
    public void videoListSearchOpensTheResults() {
        // The video list needs these extras to build; for the query cat, only one Funny video is
        // expected in the results.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Act_VideoList.class)
                .putExtra("category_name", "Funny").putExtra("category_id", 2).putExtra("language_id", -1);
        Activity screen = Robolectric.buildActivity(Act_VideoList.class, intent).setup().get();
        SearchVideoActivity results = Robolectric.buildActivity(SearchVideoActivity.class, search(screen, R.id.search, "cat")).setup().get();
        RecyclerView list = results.findViewById(R.id.aVideoList_rvVideoList);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("Funny Cat Fails | Funny • 9100 views | English |"), TestSupport.rows(list));
    }

    // ---- helpers ----

    /** Taps the screen's search item, types the query and submits it; returns the screen started. */
    private static Intent search(Activity screen, int item, String query) {
        // Besides submitting, this wrapper asserts that the next started activity is the results
        // screen.
        submitSearch(screen, item, query);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchVideoActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the screen's search item, types the query and submits it from the keyboard. */
    static void submitSearch(Activity screen, int item, String query) {
        // The main looper is idled first so pending setup work has run before the menu item is
        // triggered.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        // Child 0 of the search view is used as its text field; setting text and sending
        // IME_ACTION_SEARCH submits the query the way the keyboard does.
        EditText input = (EditText) ((MaterialSearchView) screen.findViewById(R.id.search_view)).getChildAt(0);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
