// Stand-in for the ad SDK's banner size (com.facebook.ads.AdSize); the app only asks for the
// 250 dp high rectangle.
package com.facebook.ads;

public enum AdSize {
    RECTANGLE_HEIGHT_250
}
