/*
 * The last link of the sign-in chain, after ConnectStep. read throws on an answer other than 2xx,
 * so a token is stored only after a successful sign-in.
 */
package app.partner.api.engine;

import app.core.api.client.network.ConnectionEngine;
import app.core.api.client.responses.PlanInfo;
import bolts.Continuation;
import bolts.Task;

import java.net.HttpURLConnection;

/**
 * Reads the sign-in's answer, closes the connection and keeps the access token on the engine.
 */
public final class DisconnectStep implements Continuation<HttpURLConnection, Task<PlanInfo>> {
    public final ConnectionEngine engine;

    public DisconnectStep(ConnectionEngine engine) {
        this.engine = engine;
    }

    @Override
    public Task<PlanInfo> then(Task<HttpURLConnection> task) throws Exception {
        PlanInfo plan = engine.gson.fromJson(engine.read(task.getResult()), PlanInfo.class);
        // A body without access_token stores null here, and ConnectAction then fails with "Not
        // signed in".
        engine.accessToken = plan.accessToken;
        return Task.forResult(plan);
    }
}
