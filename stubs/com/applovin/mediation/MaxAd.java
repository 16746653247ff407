// Stand-in for AppLovin MAX's loaded-ad handle (ad service that can't be had here): a blank, unpaid ad.
package com.applovin.mediation;

public class MaxAd {
}
