package unnamed;

import selrolio.holavideo.videostatuspro.TheVideoStatusApp;

/**
 * Static access to the application's API service, for fragments and activities.
 */
public class ApiServiceProvider {
    public static VideoApiService getService() {
        return TheVideoStatusApp.getInstance().getApiClient().getService();
    }
}
