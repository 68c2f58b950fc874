/*
 * Ad-load callback that holds one AppOpenManager reference, which is set at construction and never
 * changed here.
 */
package app.ads;

import com.google.android.gms.ads.AdLoadCallback;

import midafen.downloader.secureincognitobrowser.AppOpenManager;

public class AppOpenHolder extends AdLoadCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenHolder(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
