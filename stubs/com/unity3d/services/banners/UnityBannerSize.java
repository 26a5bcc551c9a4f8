/*
 * Stand-in for the Unity Ads SDK, an ad service that is not served here. It keeps only the members
 * that the app calls, fetches nothing and shows no ad: it reports to the app's listeners as the
 * service would when all goes well.
 */
package com.unity3d.services.banners;

/** The banner's size in dp. */
public class UnityBannerSize {
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
