// Stand-in for the push SDK's notification hook (com.onesignal.NotificationExtenderService): an
// IntentService that, on its worker thread, reads a push payload from the started intent, hands it
// to the app's onNotificationProcessing, and lets the app post the notification through
// displayNotification(overrideSettings) with its own NotificationCompat.Extender.
// A push is delivered with context.startService(payloadIntent(context, TheService.class, data)).
package com.onesignal;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NotificationExtenderService extends IntentService {
    /** Intent extra holding the payload's additional data as JSON text. */
    public static final String EXTRA_PAYLOAD = "json_payload";
    static final String CHANNEL_ID = "push";

    /** Ids for the notifications this service posts; high enough to stay clear of the app's own. */
    private static final AtomicInteger nextId = new AtomicInteger(10_000);

    /** How the app wants the notification built: its extender may return null to show nothing. */
    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    public NotificationExtenderService() {
        super("NotificationExtenderService");
    }

    public static Intent payloadIntent(Context context, Class<? extends NotificationExtenderService> service,
                                       JSONObject additionalData) {
        return new Intent(context, service).putExtra(EXTRA_PAYLOAD, additionalData.toString());
    }

    /** Returns whether the app handled the notification itself. */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult notificationReceivedResult);

    @Override
    protected void onHandleIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_PAYLOAD);
        if (json == null) {
            return;
        }
        JSONObject additionalData;
        try {
            additionalData = new JSONObject(json);
        } catch (JSONException e) {
            return; // not a payload
        }
        onNotificationProcessing(new OSNotificationReceivedResult(additionalData));
    }

    /**
     * Builds the notification, lets overrideSettings.extender extend it and posts it only if the
     * extender returned a builder. The result holds the id used, whether or not anything was
     * posted.
     */
    protected final OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        int id = nextId.getAndIncrement();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setAutoCancel(true);
        if (overrideSettings.extender != null) {
            builder = overrideSettings.extender.extend(builder);
        }
        if (builder != null) {
            manager.notify(id, builder.build());
        }
        OSNotificationDisplayedResult result = new OSNotificationDisplayedResult();
        result.androidNotificationId = id;
        return result;
    }
}
