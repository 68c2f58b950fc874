/*
 * Persists a freshly loaded remote config on a background thread. It serializes the config with
 * the repository's Gson and writes it, along with the current time, under carrier-derived keys in
 * a single editor apply. It then posts ConfigUpdatedEvent and only after that completes the shared
 * TaskCompletionSource with the config.
 */
package app.config;

import app.partner.api.config.RemoteConfig;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.concurrent.Callable;

public final class StoreConfigTask implements Callable<Object> {
    public final ConfigLoadCallback owner;
    public final RemoteConfig config;
    public final bolts.TaskCompletionSource resultSink;

    public StoreConfigTask(ConfigLoadCallback owner, RemoteConfig config, bolts.TaskCompletionSource resultSink) {
        this.owner = owner;
        this.config = config;
        this.resultSink = resultSink;
    }

    @Override
    public final Object call() {
        RemoteConfigLoader.LOGGER.debug("loadConfig carrier: " + owner.loader.carrierId + "  got config:" + config.toString());
        RemoteConfigRepository repository = owner.loader.repository;
        RemoteConfigRepository.LOGGER.debug("Store carrier: " + repository.carrierId + " config data: " + config.toString());
        ConfigKeys configKeys = repository.configKeys;
        String carrierId = repository.carrierId;
        String json = repository.gson.toJson(config);
        // Both the data key and the timestamp key are derived from carrierId through keyFor.
        String configKey = configKeys.keyFor(carrierId, "pref:config:remote");
        Preferences.Editor editor = new Preferences.Editor(configKeys.preferences);
        editor.putString(configKey, json);
        // The store time is in epoch milliseconds and is written in the same apply as the config
        // JSON.
        editor.putLong(configKeys.keyFor(carrierId, "pref:config:remote:time:"), System.currentTimeMillis());
        editor.apply();
        // Posting comes before setResult, so the event goes out before waiters on resultSink are
        // released.
        owner.loader.eventBus.post(new ConfigUpdatedEvent());
        resultSink.setResult(config);
        return null;
    }
}
