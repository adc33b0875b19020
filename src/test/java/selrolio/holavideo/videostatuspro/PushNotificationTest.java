/*
 * Tests the OneSignal extender service NotificationCustomize by starting it with payload intents
 * the way the push library does, then reading what NotificationManager shows. A type 0 payload
 * opens MainActivity. A type 1 payload carries video fields that are rebuilt into a VideoItem for
 * the details screen, and its image is shown as large icon and big picture. A payload missing any
 * key posts nothing. Both kinds of tap intent need the clear-top and single-top flags.
 */
package selrolio.holavideo.videostatuspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.onesignal.NotificationExtenderService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import selrolio.holavideo.videostatuspro.category.MainActivity;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;

import unnamed.VideoData;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * Compared after masking the intent flags, so other flags may also be set; only these two must
     * be present.
     */
    private static final int FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        TestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void typeZeroOpensTheMainScreen() throws Exception {
        push("{\"type\":0,\"title\":\"New videos\",\"message\":\"Fresh statuses today\"}");
        // Notifications are posted asynchronously, so the test waits for the first one before
        // reading it.
        Notification notification = awaitNotifications(1)[0].getNotification();

        assertEquals("New videos", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh statuses today", notification.extras.getString(Notification.EXTRA_TEXT));
        // A type 0 payload has no image, so no large icon is set.
        assertNull(notification.getLargeIcon());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(FLAGS, opens.getFlags() & FLAGS);
    }

    @Test
    public void typeOneOpensThatVideoWithItsImage() throws Exception {
        push("{\"type\":1,\"title\":\"Sunset\",\"message\":\"A new love status\",\"v_id\":3,\"v_view\":\"1200\","
                + "\"v_thumbnail\":\"http://cdn.example/public/thumb_3.png\",\"v_path\":\"http://media.example/public/video_3.mp4\","
                + "\"v_category\":\"Love\",\"image\":\"http://cdn.example/public/thumb_1.png\"}");
        Notification notification = awaitNotifications(1)[0].getNotification();

        assertEquals("Sunset", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new love status", notification.extras.getString(Notification.EXTRA_TEXT));
        // The image URL yields both a large icon and a big picture.
        assertNotNull(notification.getLargeIcon());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(VideoDetails_Activity.class.getName(), opens.getComponent().getClassName());
        assertEquals(FLAGS, opens.getFlags() & FLAGS);
        // The keys v_id, v_view, v_thumbnail, v_path and v_category map to the item's id, views,
        // thumbnail, path and category.
        VideoData.VideoItem video = (VideoData.VideoItem) opens.getSerializableExtra("pass_video_data");
        assertEquals(3, video.getId());
        assertEquals("1200", video.getViews());
        assertEquals("http://cdn.example/public/thumb_3.png", video.getThumbnail());
        assertEquals("http://media.example/public/video_3.mp4", video.getPath());
        assertEquals("Love", video.getCategory());
    }

    @Test
    public void aPayloadMissingAKeyPostsNothing() throws Exception {
        // One service instance gets three pushes with start ids 1 to 3: a type 1 without image, a
        // type 0 without message, and a complete one. Only the last may show.
        ServiceController<NotificationCustomize> service = push("{\"type\":1,\"title\":\"Sunset\",\"message\":\"Love\","
                + "\"v_id\":3,\"v_view\":\"1200\",\"v_thumbnail\":\"t.png\",\"v_path\":\"v.mp4\",\"v_category\":\"Love\"}"); // no image
        service.withIntent(payload("{\"type\":0,\"title\":\"New videos\"}")).startCommand(0, 2); // no message
        service.withIntent(payload("{\"type\":0,\"title\":\"Last\",\"message\":\"posted\"}")).startCommand(0, 3);
        // The service handles its pushes one after another: once the last is shown, the others were handled.
        StatusBarNotification[] shown = awaitNotifications(1);
        assertEquals(1, shown.length);
        assertEquals("Last", shown[0].getNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    /** Delivers a push as the push service does: its extender service is started with the payload. */
    private ServiceController<NotificationCustomize> push(String payload) throws Exception {
        // Creates the service and starts it with start id 1; further pushes reuse the returned
        // controller with new intents and start ids.
        return Robolectric.buildService(NotificationCustomize.class, payload(payload)).create().startCommand(0, 1);
    }

    private Intent payload(String json) throws Exception {
        // Uses the library's payloadIntent helper, so the extras have the shape the extender
        // service reads.
        return NotificationExtenderService.payloadIntent(app, NotificationCustomize.class, new JSONObject(json));
    }

    private StatusBarNotification[] awaitNotifications(int count) {
        // Waits for at least count notifications, so the returned array may be longer; callers
        // assert the exact length where it matters.
        TestSupport.waitFor(() -> manager.getActiveNotifications().length >= count);
        return manager.getActiveNotifications();
    }
}
