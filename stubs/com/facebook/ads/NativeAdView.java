// Stand-in for the ad SDK's native ad template renderer (com.facebook.ads.NativeAdView). The app
// only calls render from onAdLoaded, which this stand-in never reaches (no ad is served); render
// still returns an empty frame of the template's height in the requested background colour.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeAd nativeAd, Type type, NativeAdViewAttributes attributes) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(attributes.backgroundColor);
        int heightPx = Math.round(type.heightDp * context.getResources().getDisplayMetrics().density);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return frame;
    }
}
