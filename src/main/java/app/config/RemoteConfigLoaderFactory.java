/*
 * Service-locator factory that holds the Gson, carrier store, preferences and event bus used to
 * build a RemoteConfigLoader. The constructor only stores them.
 */
package app.config;

import app.config.di.ServiceLocator;
import app.vpn.CarrierStore;

import com.anchorfree.sdk.RemoteConfigLoader;

public class RemoteConfigLoaderFactory implements ServiceLocator.ServiceFactory<RemoteConfigLoader> {
    public final com.google.gson.Gson gson;
    public final CarrierStore clientStore;
    public final Preferences preferences;
    public final EventBus eventBus;

    public RemoteConfigLoaderFactory(com.google.gson.Gson gson, CarrierStore clientStore, Preferences preferences, EventBus eventBus) {
        this.gson = gson;
        this.clientStore = clientStore;
        this.preferences = preferences;
        this.eventBus = eventBus;
    }
}
