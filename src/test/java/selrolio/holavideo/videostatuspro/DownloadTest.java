/*
 * Tests the download flow of the details screen. The permission request is answered by hand, and
 * DownloadService is driven directly because a started service is only queued. The file must
 * appear under "Video Status/<title>_<id>.mp4" in external storage, with progress broadcasts and a
 * row in the downloads table. Sharing must go only to installed apps, a second download must wait
 * its turn, and cancel must undo a running one. setUp registers a local receiver that appends
 * every "message_progress" broadcast to the progress list, so tests can inspect the first, last
 * and second-to-last.
 */
package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;
import selrolio.holavideo.videostatuspro.videodetails.service.DownloadService;

import unnamed.VideoData;
import unnamed.VideoDbHelper;

import videostatus.holavideo.videostatuspro.R;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private Application app;
    /**
     * A new list for each test instance, filled by the receiver registered in setUp.
     */
    private final List<Intent> progress = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent);
            }
        }, new IntentFilter("message_progress"));
    }

    @Test
    public void theDownloadIconAsksPermissionThenFetchesTheVideoAndMarksItDone() throws Exception {
        // Permission is denied first, so the download icon must ask for it with request code 1.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoDetails_Activity screen = details(1, "Tere Bina Love Song");
        click(screen, R.id.aDetails_ivDownloadVideoDetails);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The permission result is delivered by calling the callback directly.
        screen.onRequestPermissionsResult(1, permission, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(TestSupport.showsText(screen, screen.getString(R.string.enable_permission)));
        // A denial shows the enable-permission text and starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(1, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, screen.findViewById(R.id.aDetails_llProgress).getVisibility());
        runNextDownload();
        TestSupport.waitFor(() -> shownIcon(screen) == R.drawable.ic_download_complete);

        File file = new File(Environment.getExternalStorageDirectory(), "Video Status/Tere Bina Love Song_1.mp4");
        // The saved file must be byte-for-byte the file the server serves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/videoapi/public/video_1.mp4").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(View.GONE, screen.findViewById(R.id.aDetails_llProgress).getVisibility());
        Intent first = progress.get(0), last = progress.get(progress.size() - 1);
        assertEquals("Downloading", first.getStringExtra("status"));
        assertEquals(1, first.getIntExtra("v_id", 0));
        assertEquals("Tere Bina Love Song", first.getStringExtra("v_title"));
        assertEquals("22 kB", first.getStringExtra("filesize"));
        // The second-to-last broadcast reports 100 percent, and the last carries status
        // "Complete".
        assertEquals(100, progress.get(progress.size() - 2).getIntExtra("download", 0));
        assertEquals("Complete", last.getStringExtra("status"));
        assertEquals("Downloading 22 kB", ((TextView) screen.findViewById(R.id.aDetails_txtDownloadingTextDetails)).getText().toString());
        // Exactly one downloads row, with id 1 stored as the text "1".
        try (Cursor downloads = new VideoDbHelper(app).getDownloads()) {
            assertTrue(downloads.moveToFirst());
            assertEquals("1", downloads.getString(downloads.getColumnIndex("v_id")));
            assertEquals(1, downloads.getCount());
        }
    }

    @Test
    public void aDownloadedVideoOpensAndGoesToTheInstalledAppsOnly() throws Exception {
        VideoDetails_Activity first = details(2, "Forever Yours");
        // Sharing before any download shows the download-first message.
        click(first, R.id.imgShareAction);
        assertTrue(TestSupport.showsText(first, first.getString(R.string.download_app_first)));
        click(first, R.id.aDetails_ivDownloadVideoDetails);
        runNextDownload();
        TestSupport.waitFor(() -> shownIcon(first) == R.drawable.ic_download_complete);

        // A new screen for the same video finds the file on disk, so the icon starts as complete.
        // Tapping it opens the video with ACTION_VIEW and starts no new download.
        VideoDetails_Activity screen = details(2, "Forever Yours"); // opened again: the file is found
        assertEquals(R.drawable.ic_download_complete, shownIcon(screen));
        click(screen, R.id.aDetails_ivDownloadVideoDetails);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertFile(view.getData());
        assertNull(shadowOf(app).getNextStartedService());

        // icons[i] and apps[i] belong together, so the two arrays must keep the same order.
        int[] icons = {R.id.aDetails_ivShareWhatsapp, R.id.imgFacebookAction, R.id.imgInstragramAction, R.id.imgMessengerAction, R.id.imgHikeAction};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.facebook.orca", "com.bsb.hike"};
        for (int i = 0; i < icons.length; i++) {
            click(screen, icons[i]);
            // While the target app is not installed, its icon starts no activity; the test expects
            // the install-first message instead.
            assertNull(apps[i], shadowOf(screen).getNextStartedActivity());
        }
        assertTrue(TestSupport.showsText(screen, screen.getString(R.string.install_app_first)));
        // Once each app is installed, its icon sends ACTION_SEND to that exact package with the
        // file's content URI.
        for (int i = 0; i < icons.length; i++) {
            install(apps[i]);
            click(screen, icons[i]);
            Intent share = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(apps[i], share.getPackage());
            assertFile(share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        click(screen, R.id.imgShareAction);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The general share goes through a chooser whose inner intent names no package.
        assertNull(share.getPackage());
        assertFile(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anAppTappedBeforeTheDownloadGetsTheFileOnceItEndsAndEachLaterTapSharesOnce() throws Exception {
        install("com.facebook.katana");
        install("com.whatsapp");
        VideoDetails_Activity screen = details(2, "Forever Yours");
        // The video is not downloaded yet, so this tap starts the download and is expected to
        // share once the download finishes.
        click(screen, R.id.imgFacebookAction);
        runNextDownload();
        TestSupport.waitFor(() -> shownIcon(screen) == R.drawable.ic_download_complete);
        // Lets the share, posted when the download ends, start before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.facebook.katana", share.getPackage());
        assertFile(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share was sent exactly once.
        assertNull(shadowOf(screen).getNextStartedActivity()); // once
        click(screen, R.id.aDetails_ivShareWhatsapp);
        assertEquals("com.whatsapp", shadowOf(screen).getNextStartedActivity().getPackage());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aSecondDownloadWaitsAndCancelStopsTheRunningOne() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        String proxyPort = System.getProperty("http.proxyPort");
        // Downloads pass through a proxy placed in front of the configured HTTP proxy; the proxy
        // holds traffic until release.
        try (ServerSocket proxy = TestSupport.holdingProxy(Integer.parseInt(proxyPort), 16384, release)) {
            // The original proxy port is put back in finally, even when an assertion fails.
            System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
            VideoDetails_Activity screen = details(3, "Kadhal Moments");
            click(screen, R.id.aDetails_ivShareWhatsapp); // not downloaded yet: downloads
            runNextDownload();
            NumberProgressBar bar = screen.findViewById(R.id.progressBarDownloadNumber);
            // Waiting until past 50 percent makes sure the download is running before the second
            // request.
            TestSupport.waitFor(() -> bar.getProgress() > 50);

            VideoDetails_Activity other = details(4, "Love Rain Status");
            click(other, R.id.aDetails_ivDownloadVideoDetails);
            // While one download runs, a second is refused with the wait message and starts no
            // service.
            assertTrue(TestSupport.showsText(other, other.getString(R.string.wait_video_download)));
            assertNull(shadowOf(app).getNextStartedService());

            // Cancel comes before release, so the download is still held when it is stopped.
            click(screen, R.id.aDetails_ivCancelDownload);
            release.countDown();
            TestSupport.waitFor(() -> screen.findViewById(R.id.aDetails_llProgress).getVisibility() == View.GONE);
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
        // After cancelling, the last broadcast is "Canceled", no partial file or database row is
        // left, and DownloadService.activeDownloads is empty.
        assertEquals("Canceled", progress.get(progress.size() - 1).getStringExtra("status"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Video Status/Kadhal Moments_3.mp4").exists());
        try (Cursor downloads = new VideoDbHelper(app).getDownloads()) {
            assertEquals(0, downloads.getCount());
        }
        assertTrue(DownloadService.activeDownloads.isEmpty());
    }

    private VideoDetails_Activity details(int id, String title) {
        // Thumbnail and path names are built from the id, so video 1 maps to "video_1.mp4".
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
        Intent intent = new Intent(app, VideoDetails_Activity.class).putExtra("pass_video_data", video);
        return Robolectric.buildActivity(VideoDetails_Activity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void runNextDownload() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        // create() then startCommand with flags 0 and start id 1 runs the service synchronously on
        // the test thread.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    private static int shownIcon(Activity screen) {
        // getCreatedFromResId gives the resource the drawable came from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) screen.findViewById(R.id.aDetails_ivDownloadVideoDetails)).getDrawable()).getCreatedFromResId();
    }

    private void install(String packageName) {
        // Registering the package makes it installed for the app's package lookups.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void assertFile(Uri uri) {
        // The expected URI is the file of video 2, so this check suits only the tests that use
        // "Forever Yours".
        assertEquals("content://selrolio.holavideo.videostatus.fileprovider/external/Video%20Status/Forever%20Yours_2.mp4", uri.toString());
    }
}
