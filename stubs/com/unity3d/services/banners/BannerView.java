/*
 * Stand-in for the Unity Ads SDK, an ad service that is not served here. It keeps only the members
 * that the app calls, fetches nothing and shows no ad: it reports to the app's listeners as the
 * service would when all goes well.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/** A banner that draws a plain grey placeholder with the word "Ad". */
public class BannerView extends View {

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    private final String placementId;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onBannerClick(BannerView.this);
            }
        });
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** Reports the banner loaded on the main thread. */
    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onBannerLoaded(BannerView.this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 2f);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.68f, paint);
    }
}
