// Google Mobile Ads stand-in: AdListener; onAdClosed() is told when the ad has closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Mobile Ads' AdListener also has load, open and click callbacks.
     */
    public void onAdClosed() {
    }
}
