// Google Mobile Ads stand-in: AdLoadCallback, told of the ad that a load request brought.
package c.d.b.b.a;

public class l {
    public AppOpenAd loadedAd;

    public void onAdLoaded(AppOpenAd ad) {
        loadedAd = ad;
    }
}
