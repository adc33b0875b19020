// Stand-in for the ad SDK's common ad type (com.facebook.ads.Ad): every ad object the app creates
// (AdView, NativeAd, InterstitialAd) is one, and is handed back to the listener callbacks.
package com.facebook.ads;

public interface Ad {
    /** Requests an ad; the outcome arrives later on the listener, on the main thread. */
    void loadAd();
}
