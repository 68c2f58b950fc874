package com.anchorfree.sdk;

import app.config.EventBus;
import app.vpn.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK's remote config loader, written from its callers (ConfigLoadCallback,
 * StoreConfigTask, ConfigErrorTask, ListenerShutdownTask): the carrier it loads for, the repository
 * that caches the config, the bus told of a stored config, and the listeners told when loads end
 * (guarded by this class's monitor).
 */
public class RemoteConfigLoader {
    public static final Logger LOGGER = new Logger("RemoteConfigLoader");
    public static final List<LoadListener> loadListeners = new ArrayList<>();

    public final String carrierId;
    public final RemoteConfigRepository repository;
    public final EventBus eventBus;

    public RemoteConfigLoader(String carrierId, RemoteConfigRepository repository, EventBus eventBus) {
        this.carrierId = carrierId;
        this.repository = repository;
        this.eventBus = eventBus;
    }

    public interface LoadListener {
        void onLoadFinished();
    }
}
