package midafen.downloader.secureincognitobrowser;

import android.app.Application;

import c.d.b.b.a.m;

public class MainApplication extends Application {
    public static m interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
