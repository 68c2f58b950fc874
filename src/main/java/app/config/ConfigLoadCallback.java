package app.config;

import app.partner.api.config.RemoteConfig;

import com.anchorfree.sdk.RemoteConfigLoader;

/**
 * Hands a remote config load result to resultSink; either outcome becomes a task that keeps this
 * callback so it can reach the loader.
 */
public class ConfigLoadCallback implements app.vpn.callbacks.ResultCallback<RemoteConfig> {

    public final c.a.b.o resultSink;
    public final RemoteConfigLoader loader;

    public ConfigLoadCallback(RemoteConfigLoader loader, c.a.b.o resultSink) {
        this.loader = loader;
        this.resultSink = resultSink;
    }

    @Override
    public void onSuccess(RemoteConfig result) {
        c.a.b.j_2.d(new StoreConfigTask(this, result, resultSink));
    }

    @Override
    public void onFailure(app.vpn.exceptions.ApiError error) {
        c.a.b.j_2.d(new ConfigErrorTask(this, error, resultSink));
    }
}
