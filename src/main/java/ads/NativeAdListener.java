/*
 * Receives native ad load callbacks and swaps the loaded ad view into one fixed container,
 * replacing whatever the container held before.
 */
package ads;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/** The screens' native ad listener: puts the loaded ad view into the container it was given. */
public class NativeAdListener extends MaxNativeAdListener {
    public final ViewGroup container;

    public NativeAdListener(Context context, ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Clearing first keeps at most one ad view in the container after repeated loads.
        container.removeAllViews();
        container.addView(nativeAdView);
    }
}
