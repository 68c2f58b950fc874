/*
 * Builds the sign-in job from the session's engine and credentials for RetryHelper to run.
 */
package app.config;

import app.core.api.client.auth.Credentials;
import app.partner.api.engine.ConnectStep;
import app.core.api.client.network.ConnectionEngine;
import app.partner.api.engine.Connector;
import app.partner.api.engine.DisconnectStep;

/**
 * Called anew for each attempt, so each retry gets fresh steps and rereads inProgress.
 */
public final class LoginTaskFactory implements RetryHelper.TaskFactory {
    public final SessionService session;
    public final Credentials request;

    public LoginTaskFactory(SessionService session, Credentials request) {
        this.session = session;
        this.request = request;
    }

    /**
     * Builds a new chain on every call: Connector, then ConnectStep, then DisconnectStep, the
     * latter two given the engine's executor. inProgress is read once here as ConnectStep's
     * refresh flag.
     */
    @Override
    public final bolts.Task create() {
        ConnectionEngine connectionEngine = session.engine;
        // A change to inProgress after this point does not affect this attempt; only the next
        // create() sees it.
        boolean refresh = session.inProgress;
        // Connector runs on the Bolts background executor, not on the engine's executor.
        bolts.Task task = bolts.Task.callInBackground(new Connector(connectionEngine));
        ConnectStep connectStep = new ConnectStep(connectionEngine, request, refresh);
        // onSuccess skips ConnectStep when Connector faults and passes the fault on.
        bolts.Task connected = task.onSuccess(connectStep, connectionEngine.executor);
        // DisconnectStep is also skipped after a fault, so the returned task carries the first
        // failure in the chain, which RetryHelper then sees.
        return connected.onSuccessTask(new DisconnectStep(connectionEngine), connectionEngine.executor);
    }
}
