/*
 * Handles a failed remote-config load on a background thread. It logs the error with the loader's
 * carrier id, then completes the shared TaskCompletionSource: with the repository's cached config
 * when one exists, otherwise with the original ApiError.
 */
package app.config;

import android.util.Log;

import app.partner.api.config.RemoteConfig;
import app.core.vpn.errors.ApiError;

import com.anchorfree.sdk.RemoteConfigLoader;

import java.util.concurrent.Callable;

public final class ConfigErrorTask implements Callable<Object> {
    public final ConfigLoadCallback owner;
    public final ApiError error;
    public final bolts.TaskCompletionSource resultSink;

    public ConfigErrorTask(ConfigLoadCallback owner, ApiError error, bolts.TaskCompletionSource resultSink) {
        this.owner = owner;
        this.error = error;
        this.resultSink = resultSink;
    }

    @Override
    public final Object call() {
        RemoteConfigLoader.LOGGER.error("loadConfig carrier: " + owner.loader.carrierId + " got config error %s", Log.getStackTraceString(error));
        RemoteConfig storedConfig = owner.loader.repository.getCachedConfig();
        // Falling back to the cache means callers awaiting resultSink see success whenever a
        // config was stored earlier; only an empty cache surfaces the error.
        if (storedConfig != null) {
            resultSink.setResult(storedConfig);
        } else {
            resultSink.setError(error);
        }
        return null;
    }
}
