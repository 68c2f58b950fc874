/*
 * Process start-up: onCreate wires the VPN layer first, then loads an interstitial ad and requests
 * the app-open ad. Both ads are kept in static fields that activities read. startVpn fills the
 * ServiceLocator before it builds SdkRegistry and the VpnAccess, so that order must stay.
 */
package midafen.downloader.secureincognitobrowser;

import android.app.Application;

import app.config.AppInfoProvider;
import app.config.AuthConfig;
import app.config.ConfigKeys;
import app.config.ConnectionHub;
import app.config.EventBus;
import app.config.NotificationDefaults;
import app.config.NotificationFormatter;
import app.config.Preferences;
import app.config.SdkComponent;
import app.config.SdkHolder;
import app.config.SdkRegistry;
import app.config.VpnFacade;
import app.config.di.ServiceLocator;
import app.core.api.client.tracking.StatsClient;
import app.core.config.resources.ContextHolder;
import app.vpn.CarrierStore;
import app.vpn.credentials.ConfigSource;
import com.anchorfree.partner.api.ClientInfo;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainApplication extends Application {
    /**
     * Shared with DownloadActivity, which takes this same instance.
     */
    public static InterstitialAd interstitialAd;
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before the ads, so the VPN services are registered before any activity starts.
        startVpn();
        interstitialAd = new InterstitialAd(this);
        // The ad is loaded once at start, and later users take it from the static field.
        interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();
    }

    /**
     * Registers the services the VPN layer takes from the ServiceLocator, sets up its registry and
     * creates the one VpnAccess, for the client whose carrier and backend are settings.
     */
    void startVpn() {
        ServiceLocator locator = ServiceLocator.getInstance();
        Preferences preferences = Preferences.from(this);
        // The SDK component gets its own single-thread executor and the application as its
        // context.
        locator.register(SdkComponent.class, new SdkComponent(Executors.newSingleThreadExecutor(), new ContextHolder(this)));
        locator.register(ConnectionHub.class, new ConnectionHub(this));
        locator.register(EventBus.class, new EventBus());
        locator.register(Gson.class, new Gson());
        locator.register(AppInfoProvider.class, new AppInfoProvider());
        locator.register(CarrierStore.class, new CarrierStore());
        locator.register(ConfigSource.class, new ConfigSource());
        locator.register(ConfigKeys.class, new ConfigKeys(preferences));
        locator.register(StatsClient.class, new StatsClient());
        locator.register(NotificationDefaults.class, new NotificationDefaults(this));
        locator.register(NotificationFormatter.class, new NotificationFormatter(this));
        // The registry is created only after the registrations above, with the locator already
        // filled.
        SdkHolder.instance = new SdkRegistry(this);
        // The carrier id and the backend base URL come from string resources, so a build can
        // change them without code changes.
        ClientInfo info = new ClientInfo(getString(R.string.vpn_carrier_id), getString(R.string.vpn_base_url));
        // An empty, immutable map is passed, so no extra settings are given for the access.
        VpnFacade.getOrCreateVpnAccess(info, new AuthConfig(Collections.<String, String>emptyMap()));
    }
}
