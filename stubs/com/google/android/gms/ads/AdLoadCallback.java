// Google Mobile Ads stand-in: AdLoadCallback, told of the ad that a load request brought.
package com.google.android.gms.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdLoadCallback {
    public AppOpenAd loadedAd;

    /**
     * Keeps the ad. Mobile Ads also has onAdFailedToLoad.
     */
    public void onAdLoaded(AppOpenAd ad) {
        loadedAd = ad;
    }
}
