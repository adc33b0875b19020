/*
 * Drives the downloads and watch-history screens under Robolectric, with external-storage write
 * permission granted. Downloads are made through the details screen and DownloadService the way a
 * user makes them, so app code creates both the file under the Video Status folder and the
 * database row. History rows are written straight through VideoDbHelper. Each test builds a list
 * screen, waits for its rows and clicks views inside them, then checks started intents, dialog
 * answers, files on disk and the database cursors.
 */
package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import selrolio.holavideo.videostatuspro.local.Download_Activity;
import selrolio.holavideo.videostatuspro.local.WatchHistoryActivity;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;
import selrolio.holavideo.videostatuspro.videodetails.service.DownloadService;

import unnamed.VideoData;
import unnamed.VideoDbHelper;

import videostatus.holavideo.videostatuspro.R;

@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
    private Application app;
    /**
     * External-storage folder where a downloaded video is expected as title_id.mp4; tests check
     * files here directly instead of asking the app.
     */
    private File folder;

    @Before
    public void setUp() {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, because downloads are written under external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        folder = new File(Environment.getExternalStorageDirectory(), "Video Status");
    }

    @Test
    public void downloadsListsTheDownloadedVideoSharesItAndDeletesItOnYes() {
        // A downloaded video shows as one row. Its thumbnail opens it, and its share icon sends an
        // ACTION_SEND with a content URI to one fixed package. Delete asks first: No keeps the
        // file and the row, and Yes removes the file, the row and the database entry and shows the
        // empty text.
        download(video(5, "Pehla Pyaar"));
        // The expected name is title_id.mp4, so title Pehla Pyaar with id 5 gives Pehla
        // Pyaar_5.mp4.
        File file = new File(folder, "Pehla Pyaar_5.mp4");
        Download_Activity screen = Robolectric.buildActivity(Download_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.aVideoList_rvVideoList);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        assertEquals(Collections.singletonList("Pehla Pyaar |"), TestSupport.rows(list));
        TestSupport.waitFor(() -> thumbnailLoaded(list, 0));

        clickInRow(list, 0, R.id.iVideo_flVideoThumbImgHolder); // the first row opens too
        // The started intent carries the VideoItem serialized under pass_video_data, and id 5 ties
        // the row to the downloaded video.
        assertEquals(5, ((VideoData.VideoItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("pass_video_data")).getId());
        clickInRow(list, 0, R.id.iVideo_ivShareWhatsappListItem);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // The URI comes from the file provider under an external root, with the spaces in the
        // folder and file names encoded as %20.
        assertEquals("content://selrolio.holavideo.videostatus.fileprovider/external/Video%20Status/Pehla%20Pyaar_5.mp4",
                share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).toString());

        clickInRow(list, 0, R.id.iVideo_ivDeleteVideo);
        // The negative button cancels, so the file is still there and the list still has one row.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertEquals(1, TestSupport.rows(list).size());

        clickInRow(list, 0, R.id.iVideo_ivDeleteVideo);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        TestSupport.waitFor(() -> list.getChildCount() == 0);
        assertTrue(TestSupport.showsText(screen, screen.getString(R.string.no_download_found)));
        // The entry is gone from the downloads table as well as from the list; try-with-resources
        // closes the cursor.
        try (Cursor downloads = new VideoDbHelper(app).getDownloads()) {
            assertEquals(0, downloads.getCount());
        }
    }

    @Test
    public void shareAndDeleteTouchOnlyTheFileNamedTitleUnderscoreIdMp4() throws Exception {
        // A copy named with id 66 checks that share and delete match the exact name: deleting
        // video 6 must leave Funny Cat Fails_66.mp4 in place.
        download(video(6, "Funny Cat Fails"));
        File other = new File(folder, "Funny Cat Fails_66.mp4");
        Files.copy(new File(folder, "Funny Cat Fails_6.mp4").toPath(), other.toPath());
        new VideoDbHelper(app).addDownload(video(7, "Comedy Dance Status")); // a row whose file is gone
        Download_Activity screen = Robolectric.buildActivity(Download_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.aVideoList_rvVideoList);
        // Row 0 is the downloaded video 6 and row 1 is video 7, which has no file; the clicks
        // below depend on this order.
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        clickInRow(list, 1, R.id.iVideo_ivShareWhatsappListItem);
        // Sharing the row whose file does not exist starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        clickInRow(list, 0, R.id.iVideo_ivShareWhatsappListItem);
        // getPath returns the decoded path, so the spaces appear as written here, unlike the
        // encoded toString checked in the first test.
        assertEquals("/external/Video Status/Funny Cat Fails_6.mp4",
                shadowOf(screen).getNextStartedActivity().<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());

        clickInRow(list, 0, R.id.iVideo_ivDeleteVideo);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, "Funny Cat Fails_6.mp4").exists());
        assertTrue(other.exists());
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals(Collections.singletonList("Comedy Dance Status |"), TestSupport.rows(list));
    }

    @Test
    public void watchHistoryListsOpensAndRemovesTheWatchedVideos() {
        VideoDbHelper db = new VideoDbHelper(app);
        db.addWatched(video(9, "Sad Love Breakup"));
        db.addWatched(video(10, "Alone in the Rain"));
        WatchHistoryActivity screen = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.aVideoList_rvVideoList);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        // History rows show title, category and language, while download rows show only the title.
        assertEquals(Arrays.asList("Sad Love Breakup | Love | Hindi |", "Alone in the Rain | Love | Hindi |"), TestSupport.rows(list));
        TestSupport.waitFor(() -> thumbnailLoaded(list, 0) && thumbnailLoaded(list, 1));
        assertNull(shadowOf(screen).getNextStartedActivity()); // the ad stand-in served no ad

        // Row 1 is video 10, so the details intent must carry id 10.
        clickInRow(list, 1, R.id.iVideo_flVideoThumbImgHolder);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetails_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(10, ((VideoData.VideoItem) open.getSerializableExtra("pass_video_data")).getId());

        // No dialog is answered here: deleting a history row takes effect on the click alone.
        clickInRow(list, 0, R.id.iVideo_ivDeleteVideo);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals(Collections.singletonList("Alone in the Rain | Love | Hindi |"), TestSupport.rows(list));
        clickInRow(list, 0, R.id.iVideo_ivDeleteVideo);
        TestSupport.waitFor(() -> list.getChildCount() == 0);
        assertTrue(TestSupport.showsText(screen, screen.getString(R.string.no_watch_history_found)));
        // Both entries are removed from the history table, not only from the list.
        try (Cursor history = db.getHistory()) {
            assertEquals(0, history.getCount());
        }
    }

    /**
     * Builds a VideoItem with category Love and language Hindi, and with thumbnail and path taken
     * from the id; id 9, for example, gives thumb_9.png and video_9.mp4.
     */
    private VideoData.VideoItem video(int id, String title) {
        VideoData.VideoItem video = new VideoData.VideoItem();
        video.setId(id);
        video.setTitle(title);
        video.setCategory("Love");
        video.setLanguage("Hindi");
        video.setLanguageId(1);
        video.setViews("100");
        video.setThumbnail("thumb_" + id + ".png");
        video.setPath("video_" + id + ".mp4");
        video.setSize("20000");
        return video;
    }

    /** Downloads the video from its details screen, as the user does. */
    private void download(VideoData.VideoItem video) {
        // Clicking the icon only starts DownloadService, and Robolectric records started services
        // without running them. The test therefore takes the next started-service intent and runs
        // it with start id 1. The download counts as finished once the icon's drawable is
        // ic_download_complete.
        Intent intent = new Intent(app, VideoDetails_Activity.class).putExtra("pass_video_data", video);
        Activity details = Robolectric.buildActivity(VideoDetails_Activity.class, intent).setup().get();
        details.findViewById(R.id.aDetails_ivDownloadVideoDetails).performClick();
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ImageView icon = details.findViewById(R.id.aDetails_ivDownloadVideoDetails);
        TestSupport.waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_download_complete);
    }

    /**
     * True once the thumbnail of the row at this child index no longer shows the placeholder
     * drawable.
     */
    private static boolean thumbnailLoaded(RecyclerView list, int row) {
        ImageView thumbnail = list.getChildAt(row).findViewById(R.id.iVideo_ivThumbVideo);
        return shadowOf(thumbnail.getDrawable()).getCreatedFromResId() != R.drawable.image_placeholder;
    }

    /**
     * Clicks a view inside a row, then idles the main looper so that work posted by the click runs
     * before the caller asserts.
     */
    private static void clickInRow(RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the given button, such as BUTTON_POSITIVE, on the most recent AlertDialog, then idles
     * the main looper so the dialog's action has run.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
