/*
 * Intercepts incoming OneSignal push notifications and replaces them with the app's own
 * notification, built from the payload's additional data. onNotificationProcessing passes an
 * extender to displayNotification. When the extender runs, it parses the data, picks the screen to
 * open and posts a notification through NotificationDisplayer. The OneSignal notification is then
 * cancelled by its Android id, and returning true reports the payload as handled.
 */
package selrolio.holavideo.videostatuspro;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.onesignal.OneSignal;

import selrolio.holavideo.videostatuspro.category.MainActivity;
import selrolio.holavideo.videostatuspro.videodetails.VideoDetails_Activity;

import org.json.JSONObject;

import unnamed.NotificationDisplayer;
import unnamed.VideoData;

public class NotificationCustomize extends NotificationExtenderService {
    private static final String TAG = "NotificationCustomize";
    /**
     * Written by handleNotificationData and read back by it when it calls showNotification: null
     * for type 0, and the payload's "image" value for type 1.
     */
    String pendingImage;

    @Override
    public boolean onNotificationProcessing(final OSNotificationReceivedResult notificationReceivedResult) {
        final JSONObject data = notificationReceivedResult.payload.additionalData;

        NotificationExtenderService.OverrideSettings overrideSettings = new NotificationExtenderService.OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                try {
                    // Errors from the custom notification are caught here so they cannot escape
                    // into the OneSignal display call.
                    handleNotificationData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        // Cancels the notification that OneSignal displayed, by its Android id, so only the one
        // posted through NotificationDisplayer remains.
        OneSignal.cancelNotification(displayNotification(overrideSettings).androidNotificationId);

        return true;
    }

    private void handleNotificationData(JSONObject data) {

        int type = 0;
        try {
            // A payload without "type" is treated as type 0, which opens MainActivity.
            type = data.has("type") ? data.getInt("type") : 0;

            Intent intent = null;

            switch (type) {
                case 0:
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                    pendingImage = null;
                    break;
                // Type 1 builds a VideoItem from the v_ fields and opens the details screen with
                // it as the "pass_video_data" extra; getInt and getString throw when a key is
                // missing, and the catch below then drops the whole notification.
                case 1:
                    VideoData.VideoItem video = new VideoData.VideoItem();
                    video.setId(data.getInt("v_id"));
                    video.setViews(data.getString("v_view"));
                    video.setThumbnail(data.getString("v_thumbnail"));
                    video.setPath(data.getString("v_path"));
                    video.setCategory(data.getString("v_category"));
                    pendingImage = data.getString("image");
                    intent = new Intent(getApplicationContext(), VideoDetails_Activity.class);
                    intent.putExtra("pass_video_data", video);
                    break;
                default:
                    break;
            }

            // "title" and "message" are required for every type; a payload missing either key also
            // ends in the catch, so nothing is posted.
            showNotification(getApplicationContext(), data.getString("title"), data.getString("message"), "", pendingImage, intent);

        } catch (Exception e) {
            // Malformed payloads are ignored
        }
    }

    private void showNotification(Context context, String title, String body, String imageUrl, String pendingImage, Intent intent) {
        NotificationDisplayer notificationDisplayer = new NotificationDisplayer(context);
        // If the target activity is already in the task, CLEAR_TOP removes the activities above
        // it, and SINGLE_TOP hands the intent to that existing instance instead of creating a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationDisplayer.showNotification(title, body, imageUrl, intent, pendingImage);
    }
}
