/*
 * Each call to showNotification builds one notification: it makes sure the channel exists, takes a
 * fresh id from a shared counter, wraps the intent, then blocks on fetchImage before posting. The
 * id serves both as the notification id and as the PendingIntent request code, so successive
 * notifications neither replace one another nor share one PendingIntent.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import videostatus.holavideo.videostatuspro.R;

/**
 * Posts a push message as a notification that opens the given intent, with the message's image
 * when one can be fetched. It fetches on the calling thread, so it is called off the main thread.
 */
public class NotificationDisplayer {
    private static final String CHANNEL_ID = "video_status";
    /**
     * Shared by all instances and threads; getAndIncrement gives each call its own id, starting at
     * 1000.
     */
    private static final AtomicInteger nextId = new AtomicInteger(1000);
    private final Context context;

    public NotificationDisplayer(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String body, String imageUrl, Intent intent, String pendingImage) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating a channel that already exists with the same
        // id keeps it rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = nextId.getAndIncrement();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // imageUrl is used when it is non-empty, otherwise pendingImage is tried; when both are
        // empty or the fetch fails, the notification is posted as plain text.
        Bitmap image = fetchImage(TextUtils.isEmpty(imageUrl) ? pendingImage : imageUrl);
        if (image != null) {
            builder.setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(body));
        }
        manager.notify(id, builder.build());
    }

    private static Bitmap fetchImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
