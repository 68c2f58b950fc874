/*
 * Builds one authenticated GET from the request's country and the token that DisconnectStep stored
 * on the engine. It returns the raw body, which ConnectFinisher parses.
 */
package app.core.api.client.network;

import app.core.api.client.models.CountriesRequest;
import app.core.vpn.errors.ApiError;
import app.vpn.logging.Logger;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

/**
 * Sends the signed-in GET request key for the request's country and returns the answer's body.
 * Before the sign-in has given a token, it fails with an ApiError, which the scheduler may retry.
 */
public final class ConnectAction implements Callable<String> {
    public final ConnectionEngine engine;
    public final String key;
    public final CountriesRequest request;
    public final String tag;

    public ConnectAction(ConnectionEngine engine, String key, CountriesRequest request, String tag) {
        this.engine = engine;
        this.key = key;
        this.request = request;
        this.tag = tag;
    }

    @Override
    public String call() throws Exception {
        // The token is read once into a local because accessToken is volatile and could change
        // between the null check and its use.
        String token = engine.accessToken;
        if (token == null) {
            throw new ApiError("Not signed in");
        }
        new Logger(tag).debug("GET " + key + " country: " + request.country);
        // Both values are URL-encoded, so the country "US" gives key +
        // "?country=US&access_token=..." with the token after it. read throws PartnerApiException
        // on an answer other than 2xx and always disconnects.
        return engine.read(engine.open("GET", key + "?country=" + URLEncoder.encode(request.country, "UTF-8")
                + "&access_token=" + URLEncoder.encode(token, "UTF-8")));
    }
}
