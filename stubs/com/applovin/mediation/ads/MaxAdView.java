// Stand-in for AppLovin MAX's banner view (ad service that can't be had here): a blank view the app puts in
// its banner container; loading fetches nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    /**
     * The ad unit id is ignored; MAX's view loads ads for it.
     */
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /** No network: the blank banner is already all there is to show. */
    public void loadAd() {
    }

    /** Nothing refreshes here, so there is nothing to stop. */
    public void destroy() {
    }
}
