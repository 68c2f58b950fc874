/*
 * A Bolts continuation that follows ConnectAction: it logs a failure and passes it on, or parses
 * the body with the engine's Gson.
 */
package app.core.api.client.network;

import app.core.api.client.models.CountriesRequest;
import app.core.api.client.responses.ServerListResponse;
import app.vpn.logging.Logger;
import bolts.Continuation;
import bolts.Task;

/**
 * Turns the body ConnectAction read into a ServerListResponse; a failed request stays failed.
 */
public final class ConnectFinisher implements Continuation<String, Task<ServerListResponse>> {
    public final ConnectionEngine engine;
    public final String key;
    public final CountriesRequest request;
    public final String tag;

    public ConnectFinisher(ConnectionEngine engine, String key, CountriesRequest request, String tag) {
        this.engine = engine;
        this.key = key;
        this.request = request;
        this.tag = tag;
    }

    @Override
    public Task<ServerListResponse> then(Task<String> task) {
        // A cancelled task is not faulted, so it reaches the parse with a null body, which Gson
        // turns into a null response.
        if (task.isFaulted()) {
            new Logger(tag).error("%s country: %s failed: %s", key, request.country, task.getError());
            return Task.forError(task.getError());
        }
        // Malformed JSON makes fromJson throw, and Bolts turns the exception into a faulted task.
        return Task.forResult(engine.gson.fromJson(task.getResult(), ServerListResponse.class));
    }
}
