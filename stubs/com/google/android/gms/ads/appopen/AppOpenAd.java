// Google Mobile Ads stand-in: the app-open ad; a load request brings one to the callback.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

public class AppOpenAd {
    public static void load(Context context, AdRequest request, AdLoadCallback callback) {
        // Answered before load returns. Mobile Ads answers later and can fail.
        callback.onAdLoaded(new AppOpenAd());
    }
}
