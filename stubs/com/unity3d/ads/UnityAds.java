/*
 * Stand-in for the Unity Ads SDK, an ad service that is not served here. It keeps only the members
 * that the app calls, fetches nothing and shows no ad: it reports to the app's listeners as the
 * service would when all goes well.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INTERNAL_ERROR }

    public enum UnityAdsShowError { INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UnityAds() {
    }

    /** Reports completion to the listener on the main thread. */
    public static void initialize(Context context, String gameId, boolean testMode,
                                  final IUnityAdsInitializationListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onInitializationComplete();
            }
        });
    }

    /** Reports the placement loaded on the main thread. */
    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /** Shows nothing; reports the show as started and then completed. */
    public static void show(Activity activity, final String placementId, UnityAdsShowOptions options,
                            final IUnityAdsShowListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            }
        });
    }
}
