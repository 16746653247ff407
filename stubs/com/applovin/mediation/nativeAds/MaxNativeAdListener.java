// Stand-in for AppLovin MAX's native ad listener (ad service that can't be had here): told when an ad loaded.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

public abstract class MaxNativeAdListener {
    public abstract void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad);
}
