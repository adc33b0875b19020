// Stand-in for the push SDK's static entry points the app calls: the ids of this install (for
// server registration) and cancelling a notification by id. init(Context) must be called at app
// startup, before cancelNotification.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;

public final class PushNotifier {
    public interface PushNotificationListener {
        void onIdsAvailable(String authToken, String registrationId);
    }

    /** This install's id: made once per process. */
    private static final String INSTALL_ID = UUID.randomUUID().toString();

    private static volatile Context appContext;

    private PushNotifier() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** Answers at once, on the calling thread, with the install id as both ids. */
    public static void requestIds(PushNotificationListener listener) {
        listener.onIdsAvailable(INSTALL_ID, INSTALL_ID);
    }

    public static void cancelNotification(int id) {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("PushNotifier.init(Context) was not called");
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
