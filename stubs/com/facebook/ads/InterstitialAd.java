// Stand-in for the ad SDK's full-screen ad (com.facebook.ads.InterstitialAd). No ad is ever served:
// loadAd answers the listener's onError with a "no fill" AdError, posted on the main looper, and
// show() has nothing to display.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.noFill());
            }
        });
    }

    /** Drops the listener, so a load still under way calls back no one. */
    public void destroy() {
        listener = null;
    }

    /** Returns whether an ad was shown: never, since none is ever loaded. */
    public boolean show() {
        return false;
    }
}
