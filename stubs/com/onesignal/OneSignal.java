// Stand-in for the push SDK's static entry points the app calls: the ids of this install (for
// server registration) and cancelling a notification by id. startInit(Context).init() must be
// called at app startup, before cancelNotification.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;

public final class OneSignal {
    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    /** Starts the push service for this app; nothing happens until init() is called on it. */
    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public void init() {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    /** This install's id: made once per process. */
    private static final String INSTALL_ID = UUID.randomUUID().toString();

    private static volatile Context appContext;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** Answers at once, on the calling thread, with the install id as both ids. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        handler.idsAvailable(INSTALL_ID, INSTALL_ID);
    }

    public static void cancelNotification(int id) {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("OneSignal.startInit(Context).init() was not called");
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
