/*
 * Stand-in for the Unity Ads SDK, an ad service that is not served here. It keeps only the members
 * that the app calls, fetches nothing and shows no ad: it reports to the app's listeners as the
 * service would when all goes well.
 */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
