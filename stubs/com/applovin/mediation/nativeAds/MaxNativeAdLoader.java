// Stand-in for AppLovin MAX's native ad loader (ad service that can't be had here): loading makes a blank ad
// view and hands it to the listener on the main thread, after the caller returns; no network.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    public final Context context;
    public MaxNativeAdListener listener;

    /**
     * The ad unit id is ignored here, where AppLovin's loader requests its ads for that unit.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd()));
    }

    /** Nothing refreshes here, so there is nothing to stop. */
    public void destroy() {
    }
}
