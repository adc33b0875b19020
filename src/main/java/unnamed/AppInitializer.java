package unnamed;

import android.app.Application;

/**
 * Starts the services the app needs when the process starts.
 */
public class AppInitializer {
    public static void initialize(Application application) {
        PushNotifier.init(application);
    }
}
