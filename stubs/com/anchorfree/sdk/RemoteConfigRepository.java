package com.anchorfree.sdk;

import app.config.ConfigKeys;
import app.partner.api.config.RemoteConfig;
import app.vpn.logging.Logger;

import com.google.gson.Gson;

/**
 * Stand-in for the VPN SDK's remote config cache, written from its callers (StoreConfigTask writes
 * the config as JSON under configKeys.keyFor(carrierId, "pref:config:remote"); ConfigErrorTask
 * falls back to the cached one).
 */
public class RemoteConfigRepository {
    public static final Logger LOGGER = new Logger("RemoteConfigRepository");

    public final Gson gson;
    public final ConfigKeys configKeys;
    public final String carrierId;

    public RemoteConfigRepository(Gson gson, ConfigKeys configKeys, String carrierId) {
        this.gson = gson;
        this.configKeys = configKeys;
        this.carrierId = carrierId;
    }

    /**
     * The config stored for the carrier, or null when none is.
     */
    public RemoteConfig getCachedConfig() {
        return gson.fromJson(configKeys.preferences.getString(configKeys.keyFor(carrierId, "pref:config:remote"), ""), RemoteConfig.class);
    }
}
