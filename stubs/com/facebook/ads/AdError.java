// Stand-in for the ad SDK's error value (com.facebook.ads.AdError), passed to AdListener.onError.
// This stand-in never serves an ad, so the only error it reports is "no fill".
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The answer to every load: the network had no ad to fill the placement. */
    static AdError noFill() {
        return new AdError("No fill");
    }

    @Override
    public String toString() {
        return "AdError: " + errorMessage;
    }
}
