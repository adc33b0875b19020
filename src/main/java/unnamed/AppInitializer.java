package unnamed;

import android.app.Application;

import com.onesignal.OneSignal;

/**
 * Starts the services the app needs when the process starts.
 */
public class AppInitializer {
    public static void initialize(Application application) {
        OneSignal.startInit(application).init();
    }
}
