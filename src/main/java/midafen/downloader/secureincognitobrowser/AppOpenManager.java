/*
 * MainApplication keeps the manager in a static field. Each fetchAd replaces loadCallback with a
 * new AppOpenHolder that is handed this manager, so the holder can reach the application.
 */
package midafen.downloader.secureincognitobrowser;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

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
        // The ad loads with the application as context, so no activity needs to be open.
        AppOpenAd.load(application, new AdRequest(new AdRequest.Builder()), loadCallback);
    }
}
