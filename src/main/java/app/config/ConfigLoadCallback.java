/*
 * Bridges the loader's result callback into a bolts TaskCompletionSource. Success is handed to
 * StoreConfigTask and failure to ConfigErrorTask, each run through Task.callInBackground so
 * storing and cache lookup happen off the calling thread.
 */
package app.config;

import app.partner.api.config.RemoteConfig;

import com.anchorfree.sdk.RemoteConfigLoader;

public class ConfigLoadCallback implements app.core.vpn.callbacks.ResultCallback<RemoteConfig> {

    /**
     * Passed on to whichever task runs, and that task completes it.
     */
    public final bolts.TaskCompletionSource resultSink;
    public final RemoteConfigLoader loader;

    public ConfigLoadCallback(RemoteConfigLoader loader, bolts.TaskCompletionSource resultSink) {
        this.loader = loader;
        this.resultSink = resultSink;
    }

    @Override
    public void onResult(RemoteConfig result) {
        bolts.Task.callInBackground(new StoreConfigTask(this, result, resultSink));
    }

    @Override
    public void onError(app.core.vpn.errors.ApiError error) {
        bolts.Task.callInBackground(new ConfigErrorTask(this, error, resultSink));
    }
}
