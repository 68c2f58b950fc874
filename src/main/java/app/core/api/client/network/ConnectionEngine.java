/*
 * Shared state of one backend client. The Connector, ConnectStep and DisconnectStep chain signs in
 * and stores accessToken here; ConnectAction and ConnectFinisher then use it for server list
 * requests. Every request goes through open, which joins the base URL and path and applies the
 * settings' timeouts. It then goes through read, which returns the body or throws
 * PartnerApiException and always disconnects.
 */
package app.core.api.client.network;

import app.core.api.client.http.HttpClientConfig;
import app.core.config.defaults.DefaultSettings;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.google.gson.Gson;
import common.util.helpers.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the VPN backend over HTTP for one client, and keeps the access token of its sign-in.
 */
public class ConnectionEngine {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Gson gson = new Gson();
    public final HttpClientConfig config;
    public final DefaultSettings settings;
    public final String carrierId;
    public final String deviceId;
    /** Extra parameters sent with the sign-in. */
    public final Map<String, String> options;
    /**
     * DisconnectStep writes this and ConnectAction reads it, possibly on different threads, so it
     * is volatile; it is null until a sign-in succeeds.
     */
    public volatile String accessToken;

    public ConnectionEngine(HttpClientConfig config, DefaultSettings settings, String carrierId, String deviceId, Map<String, String> options) {
        this.config = config;
        this.settings = settings;
        this.carrierId = carrierId;
        this.deviceId = deviceId;
        this.options = options;
    }

    /**
     * A connection to path under the base URL.
     */
    public HttpURLConnection open(String method, String path) throws IOException {
        // The URL is the base followed directly by the path, so the base must end exactly where
        // the path begins.
        HttpURLConnection connection = (HttpURLConnection) new URL(config.baseUrl + path).openConnection();
        connection.setRequestMethod(method);
        // DefaultSettings sets both to 10000 ms, so a stalled backend fails after at most ten
        // seconds for connecting and ten for each read.
        connection.setConnectTimeout(settings.connectTimeoutMs);
        connection.setReadTimeout(settings.readTimeoutMs);
        return connection;
    }

    /**
     * The body of the answer; the connection is closed after. An answer other than 2xx is the
     * backend refusing the request.
     */
    public String read(HttpURLConnection connection) throws IOException, PartnerApiException {
        try {
            int code = connection.getResponseCode();
            // Integer division groups the status: 204 gives 2 and passes, while 301 or 404 give 3
            // or 4 and throw.
            if (code / 100 != 2) {
                InputStream error = connection.getErrorStream();
                // getErrorStream can be null, and then the message holds only "HTTP" and the code.
                throw new PartnerApiException("HTTP " + code + " " + (error == null ? "" : Utils.readStream(error)));
            }
            return Utils.readStream(connection.getInputStream());
        } finally {
            // This runs on success and on failure, so no caller has to close the connection after
            // read.
            connection.disconnect();
        }
    }
}
