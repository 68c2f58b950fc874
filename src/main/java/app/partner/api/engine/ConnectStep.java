/*
 * The second link of the sign-in chain. It takes the POST connection that Connector opened and
 * writes the form-encoded body. It then passes the same connection on to DisconnectStep, which
 * reads the answer.
 */
package app.partner.api.engine;

import app.core.api.client.auth.Credentials;
import app.core.api.client.network.ConnectionEngine;
import bolts.Continuation;
import bolts.Task;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the sign-in form over the connection Connector opened: the credentials, the carrier, the
 * device and the engine's extra options.
 */
public final class ConnectStep implements Continuation<HttpURLConnection, HttpURLConnection> {
    public final ConnectionEngine engine;
    public final Credentials credentials;
    /** SessionService.inProgress when the job was built; the backend needs nothing for it. */
    public final boolean refresh;

    public ConnectStep(ConnectionEngine engine, Credentials credentials, boolean refresh) {
        this.engine = engine;
        this.credentials = credentials;
        this.refresh = refresh;
    }

    @Override
    public HttpURLConnection then(Task<HttpURLConnection> task) throws Exception {
        // LinkedHashMap keeps insertion order: the extra options come first, and the fixed fields
        // put after them replace any option with the same key.
        Map<String, String> form = new LinkedHashMap<>(engine.options);
        // A null type, carrier id or device id would make URLEncoder.encode throw in the loop
        // below.
        form.put("type", credentials.type);
        if (credentials.token != null) {
            form.put("token", credentials.token);
        }
        form.put("carrier_id", engine.carrierId);
        form.put("device_id", engine.deviceId);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            // Keys and values are URL-encoded and joined with "&", so type "anonymous" and carrier
            // "c1" give "type=anonymous&carrier_id=c1&...".
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = task.getResult();
        // The header must be set before getOutputStream, which starts the request.
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Closing the stream ends the body; the answer is read later, in DisconnectStep.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
