// Stand-in for the ad SDK's banner view (com.facebook.ads.AdView). No ad is ever served: loadAd
// answers the listener's onError with a "no fill" AdError, posted on the main looper, and the view
// stays empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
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

    /** Drops the listener, so a load still pending reports nothing. */
    public void destroy() {
        listener = null;
    }
}
