/*
 * Factory that RetryHelper calls once per attempt of the countries job. Each call builds fresh
 * ConnectAction and ConnectFinisher objects over the service's engine.
 */
package app.config;

import app.core.api.client.models.CountriesRequest;
import app.core.api.client.network.ConnectAction;
import app.core.api.client.network.ConnectFinisher;
import app.core.api.client.network.ConnectionEngine;
import bolts.Task;

/**
 * Builds the countries job: ConnectAction on the engine executor, followed by ConnectFinisher, both
 * with the same key, request and tag.
 */
public final class CountriesTaskFactory implements RetryHelper.TaskFactory {
    public final SessionService service;
    public final String key;
    public final CountriesRequest request;
    public final String tag;

    @Override
    public final Task create() {
        ConnectionEngine engine = this.service.engine;
        // ConnectAction runs on the engine's executor. continueWithTask then gives ConnectFinisher
        // the whole task, faulted or not, and runs it on the UI thread.
        return Task.call(new ConnectAction(engine, this.key, this.request, this.tag), engine.executor)
                .continueWithTask(new ConnectFinisher(engine, this.key, this.request, this.tag), Task.UI_THREAD_EXECUTOR);
    }

    public CountriesTaskFactory(SessionService service, String key, CountriesRequest countriesRequest, String tag) {
        this.service = service;
        this.key = key;
        this.request = countriesRequest;
        this.tag = tag;
    }
}
