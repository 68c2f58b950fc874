/*
 * Its type lets it stand in wherever the SDK expects a HydraCredentialsSource. Its constructor
 * takes Gson, Preferences, the EventBus, the CarrierStore and the ConfigSource, among others.
 */
package app.vpn.credentials;

import app.config.AppInfoProvider;
import app.config.EventBus;
import app.config.Preferences;
import app.config.SdkComponent;
import app.vpn.CarrierStore;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.google.gson.Gson;

/**
 * The credentials source SdkRegistry hands to CredentialsContentProvider; no caller asks it for
 * credentials.
 */
public class ConfigManager implements HydraCredentialsSource {
    public ConfigManager(Gson gson, Preferences preferences, SdkComponent component, AppInfoProvider appInfoProvider, EventBus eventBus,
                         CarrierStore carrierStore, ConfigSource configSource) {
    }
}
