// Stand-in for the analytics SDK's entry point (com.google.firebase.analytics.FirebaseAnalytics):
// nothing is sent anywhere; it only remembers the last screen name the app reported.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private volatile String currentScreenName;

    private FirebaseAnalytics() {
    }

    /** One instance per process, whatever context asks. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreenName = screenName;
    }

    /** The screen name last given to setCurrentScreen, or null if none yet. */
    public String getCurrentScreenName() {
        return currentScreenName;
    }
}
