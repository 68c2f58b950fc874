// Google Mobile Ads stand-in: the app-open ad; a load request brings one to the callback.
package c.d.b.b.a;

import android.content.Context;

public class AppOpenAd {
    public static void load(Context context, e_2 request, l callback) {
        callback.onAdLoaded(new AppOpenAd());
    }
}
