/*
 * The first link of the sign-in chain: it opens a POST to "user/login" under the base URL with the
 * engine's timeouts, and nothing is sent yet.
 */
package app.partner.api.engine;

import app.core.api.client.network.ConnectionEngine;

import java.net.HttpURLConnection;
import java.util.concurrent.Callable;

/**
 * Opens the sign-in request to the backend.
 */
public final class Connector implements Callable<HttpURLConnection> {
    public final ConnectionEngine engine;

    public Connector(ConnectionEngine engine) {
        this.engine = engine;
    }

    @Override
    public HttpURLConnection call() throws Exception {
        HttpURLConnection connection = engine.open("POST", "user/login");
        // This is required before ConnectStep can get an output stream for the form.
        connection.setDoOutput(true);
        return connection;
    }
}
