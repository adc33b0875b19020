package selrolio.holavideo.videostatuspro.videodetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selrolio.holavideo.videostatuspro.Privacy_Policy_Activity;
import selrolio.holavideo.videostatuspro.TestSupport;
import selrolio.holavideo.videostatuspro.category.MainActivity;

import unnamed.VideoData;
import unnamed.VideoDbHelper;

import videoapi.VideoApiServer;

import videostatus.holavideo.videostatuspro.R;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {
    /**
     * Fresh per test; its view counts and reports are read before and after an action.
     */
    private VideoApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.setUp();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer re-enables itself there
        JZVideoPlayer.releaseAllVideos();
    }

    @Test
    public void detailsShowTheVideoThePlayerAndTheRelatedVideosWhichOpenOnTap() {
        VideoDetails_Activity a = open(video(1, "Tere Bina Love Song", "1200"));
        assertEquals("Tere Bina Love Song", a.mADetailsTxtVideoTitleDetails.getText().toString());
        assertEquals("1200 views", a.mADetailsTxtCategoryAndViewCountDetails.getText().toString());
        assertEquals("http://media.example/public/video_1.mp4", a.videoPlayer.getCurrentUrl().toString());
        // Waits until the thumbnail named by the item has been decoded into a bitmap on the
        // player.
        TestSupport.waitFor(() -> a.videoPlayer.thumbImageView.getDrawable() instanceof BitmapDrawable);

        RecyclerView list = a.mADetailsRvRelatedList;
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        // Video 1 has four related videos; the first is shown as "title | views | language |",
        // without the category the list screen adds.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Love Rain Status | 2750 views | English |", TestSupport.rows(list).get(0));

        tapRow(list, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetails_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, ((VideoData.VideoItem) next.getSerializableExtra("pass_video_data")).getId());
        // Opening a related video finishes this screen rather than stacking on it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void startingThePlayerPostsAViewShowsNPlusOneAndRecordsTheVideoOnceInHistory() {
        // The count for video 2 before the test; each opening must add exactly one.
        int before = server.views(2);
        for (int opening = 1; opening <= 2; opening++) {
            VideoDetails_Activity a = open(video(2, "Forever Yours", "5400"));
            TestSupport.setOnline(true); // the player's own Wi-Fi check passes, as for a user on Wi-Fi
            click(a.videoPlayer.findViewById(cn.jzvd.R.id.start));
            // Both openings show 5401, one more than the 5400 in the passed item, whatever the
            // server count is.
            TestSupport.waitFor(() -> a.mADetailsTxtCategoryAndViewCountDetails.getText().toString().equals("5401 views"));
            assertEquals(before + opening, server.views(2));
            a.onPause();
        }
        try (Cursor history = new VideoDbHelper(RuntimeEnvironment.getApplication()).getHistory()) {
            // Two starts of video 2 leave a single history row with v_id "2".
            assertEquals(1, history.getCount());
            history.moveToFirst();
            assertEquals("2", history.getString(history.getColumnIndex("v_id")));
        }
    }

    @Test
    public void overflowSheetOffersReportWithItsFormAndThePrivacyPolicy() {
        VideoDetails_Activity a = open(video(1, "Tere Bina Love Song", "1200"));
        click(a.findViewById(R.id.aDetails_flOverFlowMenu));
        click(sheetRow(a.getString(R.string.privacy_policy)));
        assertEquals(Privacy_Policy_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        MaterialDialog form = openReportForm(a);
        RadioGroup types = form.getCustomView().findViewById(R.id.radioGroupReport);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            texts.add(((RadioButton) types.getChildAt(i)).getText().toString());
        }
        // The radio buttons follow the report string array in order.
        assertEquals(java.util.Arrays.asList(a.getResources().getStringArray(R.array.report)), texts);
        assertNotNull(form.getCustomView().findViewById(R.id.edtMessageReport));
    }

    @Test
    public void reportFormNeedsATypeAndAMessageThenPostsTheReport() {
        VideoDetails_Activity a = open(video(3, "Kadhal Moments", "830"));
        MaterialDialog form = openReportForm(a);
        RadioGroup types = form.getCustomView().findViewById(R.id.radioGroupReport);
        EditText message = form.getCustomView().findViewById(R.id.edtMessageReport);
        // Taken before, so the new report is found at this index.
        int reports = server.reports().size();

        click(form.getActionButton(DialogAction.POSITIVE));
        // With no type chosen the form stays open and a prompt shows on the screen.
        assertTrue(TestSupport.showsText(a, a.getString(R.string.select_report_type)));
        assertTrue(form.isShowing());

        types.getChildAt(1).performClick();
        click(form.getActionButton(DialogAction.POSITIVE));
        // With a type but an empty message, the field shows its required error and the form stays
        // up.
        assertEquals(a.getString(R.string.field_require), String.valueOf(message.getError()));
        assertTrue(form.isShowing());

        message.setText("  not a status video  ");
        // The message is sent trimmed, so "  not a status video  " becomes "not a status video";
        // type index 1 goes as "Violent content" and the video id as 3.
        click(form.getActionButton(DialogAction.POSITIVE));
        assertFalse(form.isShowing());
        TestSupport.waitFor(() -> server.reports().size() == reports + 1);
        JsonObject report = server.reports().get(reports);
        assertEquals(3, report.get("video_id").getAsInt());
        assertEquals("Violent content", report.get("type").getAsString());
        assertEquals("not a status video", report.get("message").getAsString());
        TestSupport.waitFor(() -> TestSupport.showsText(a, "Thank you, your report has been submitted"));
    }

    @Test
    public void firstOpeningShowsTheThreeStepGuideOnceAndTheFifthTheRateDialog() {
        // Three steps come on the first opening, each dismissed by a click, and none is left in
        // the window afterwards.
        VideoDetails_Activity first = open(video(1, "Tere Bina Love Song", "1200"));
        for (String step : new String[]{"Download Video", "Set Whatsapp Status", "Share Social Media"}) {
            FancyShowCaseView guide = guide(first);
            assertEquals(step, guide.getTitle());
            click(guide);
        }
        assertNull(guide(first));

        // Openings 2 to 4 show neither the guide nor any dialog.
        for (int opening = 2; opening <= 4; opening++) {
            VideoDetails_Activity a = open(video(1, "Tere Bina Love Song", "1200"));
            assertNull(guide(a));
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The fifth opening brings the rate dialog; its positive button closes it and opens the
        // store page for this package with ACTION_VIEW.
        VideoDetails_Activity fifth = open(video(1, "Tere Bina Love Song", "1200"));
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        click(rate.getActionButton(DialogAction.POSITIVE));
        assertFalse(rate.isShowing());
        Intent market = shadowOf(fifth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + fifth.getPackageName(), market.getDataString());
    }

    @Test
    public void rateDialogComesOnEveryFifthOpeningAndLaterClosesIt() {
        List<Integer> shownAt = new ArrayList<>();
        MaterialDialog last = null;
        // Ten openings within one test show the dialog at 5 and 10 only, found by a rise in the
        // count of shown dialogs.
        for (int opening = 1; opening <= 10; opening++) {
            int dialogs = ShadowDialog.getShownDialogs().size();
            open(video(1, "Tere Bina Love Song", "1200"));
            if (ShadowDialog.getShownDialogs().size() > dialogs) {
                shownAt.add(opening);
                last = (MaterialDialog) ShadowDialog.getLatestDialog();
            }
        }
        assertEquals(java.util.Arrays.asList(5, 10), shownAt);
        click(last.getActionButton(DialogAction.NEGATIVE));
        assertFalse(last.isShowing());
    }

    @Test
    public void everyRelatedRowOpensItsVideo() {
        VideoDetails_Activity a = open(video(6, "Funny Cat Fails", "9100"));
        RecyclerView list = a.mADetailsRvRelatedList;
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        // twice the related videos of the answer, so that the list reaches positions 4 and 5
        a.relatedVideos.addAll(new ArrayList<>(a.relatedVideos));
        // Two doublings turn the two related videos into eight: 2, then 4, then 8.
        a.relatedVideos.addAll(new ArrayList<>(a.relatedVideos));
        list.getAdapter().notifyDataSetChanged();
        assertEquals(8, list.getAdapter().getItemCount());

        // Positions 4 and 5 lie beyond the first four and 7 is the last; tapRow scrolls each into
        // view before tapping.
        for (int position : new int[]{1, 4, 5, 7}) {
            tapRow(list, position);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(a.relatedVideos.get(position).getId(),
                    ((VideoData.VideoItem) next.getSerializableExtra("pass_video_data")).getId());
        }
    }

    @Test
    public void aFailedDetailsCallShowsTheRetryButtonWhichReloads() {
        // Offline, the first load fails at once with the no-internet message and the retry button.
        TestSupport.setOnline(false);
        VideoDetails_Activity a = open(video(9, "Sad Love Breakup", "1750"));
        assertEquals(View.VISIBLE, a.mBtnErrorRetry.getVisibility());
        assertTrue(TestSupport.showsText(a, a.getString(R.string.error_network_no_internet)));

        TestSupport.setOnline(true);
        click(a.mBtnErrorRetry);
        TestSupport.waitFor(() -> a.mADetailsRvRelatedList.getChildCount() > 0);
        assertEquals(View.GONE, a.mBtnErrorRetry.getVisibility());
        // After a retry online, the button hides and video 9's related list starts with Alone in
        // the Rain.
        assertTrue(TestSupport.rows(a.mADetailsRvRelatedList).get(0).startsWith("Alone in the Rain"));

        VideoDetails_Activity unknown = open(video(99, "Gone", "0"));
        TestSupport.waitFor(() -> TestSupport.showsText(unknown, "Video not found"));
        assertEquals(View.VISIBLE, unknown.mBtnErrorRetry.getVisibility());
    }

    @Test
    public void backClosesTheScreenAndHomeOpensTheMainScreen() {
        VideoDetails_Activity a = open(video(1, "Tere Bina Love Song", "1200"));
        // The back bar and the system back key both just finish; home starts MainActivity and
        // finishes too.
        click(a.findViewById(R.id.aDetails_llBack));
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        VideoDetails_Activity system = open(video(1, "Tere Bina Love Song", "1200"));
        system.onBackPressed();
        assertTrue(system.isFinishing());

        VideoDetails_Activity b = open(video(1, "Tere Bina Love Song", "1200"));
        click(b.findViewById(R.id.aDetails_llHome));
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    private static VideoData.VideoItem video(int id, String title, String views) {
        VideoData.VideoItem v = new VideoData.VideoItem();
        v.setId(id);
        v.setTitle(title);
        // The category follows the id: 1 to 5 is Love, 6 to 8 Funny, anything else Sad, so 3 gives
        // Love, 6 Funny, and 9 or 99 Sad.
        v.setCategory(id > 0 && id <= 5 ? "Love" : id <= 8 ? "Funny" : "Sad");
        v.setViews(views);
        // Thumbnail and path follow the id, so id 2 gives thumb_2.png and video_2.mp4, the stub
        // media names.
        v.setThumbnail("thumb_" + id + ".png");
        v.setPath("video_" + id + ".mp4");
        return v;
    }

    private static VideoDetails_Activity open(VideoData.VideoItem v) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetails_Activity.class);
        intent.putExtra("pass_video_data", v);
        return Robolectric.buildActivity(VideoDetails_Activity.class, intent).setup().get();
    }

    private static MaterialDialog openReportForm(VideoDetails_Activity a) {
        click(a.findViewById(R.id.aDetails_flOverFlowMenu));
        click(sheetRow(a.getString(R.string.report_video)));
        // The report form is the latest dialog once the sheet row has been clicked.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The action sheet's row with the given title. */
    private static View sheetRow(String title) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must be up, and its rows are searched by exact text.
        assertTrue(sheet.isShowing());
        return find(sheet.getWindow().getDecorView(), title);
    }

    private static View find(View view, String text) {
        // Depth-first, exact match with contentEquals; the first hit wins, and null means no view
        // has that text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static FancyShowCaseView guide(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Only direct children of the decor view are checked, which is where the guide is looked
        // for.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FancyShowCaseView) {
                return (FancyShowCaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** A click as a tap gives it, then what the click posted (ButterKnife re-enables its clicks). */
    private static void click(View view) {
        // performClick returns true only when a listener took the click, so a view without one
        // fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A single tap at the centre of the row at the given adapter position. */
    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The row may be laid out only after the scroll, so its holder is waited for.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart at the row's centre, well under the long-press delay, so the
        // list sees one tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
