package app.ads;

import c.d.b.b.a.l;

import midafen.downloader.secureincognitobrowser.AppOpenManager;

/**
 * Holds the AppOpenManager it was built with and adds no behaviour of its own.
 */
public class AppOpenHolder extends l {
    public final AppOpenManager appOpenManager;

    public AppOpenHolder(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
