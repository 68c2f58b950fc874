package midafen.downloader.secureincognitobrowser;

import c.d.b.b.a.AppOpenAd;
import c.d.b.b.a.e_2;

import app.ads.AppOpenHolder;

/**
 * Requests the app-open ad; the AppOpenHolder built here is the request's callback.
 */
public class AppOpenManager {
    public final MainApplication application;
    public AppOpenHolder loadCallback;

    public AppOpenManager(MainApplication application) {
        this.application = application;
    }

    public void fetchAd() {
        loadCallback = new AppOpenHolder(this);
        AppOpenAd.load(application, new e_2(new e_2.a_2()), loadCallback);
    }
}
