/*
 * ConnectFinisher parses this with Gson; getCountries returns null when the answer has no
 * countries key.
 */
package app.core.api.client.responses;

import app.core.api.client.models.Country;

import java.util.List;

/**
 * The backend's answer to a server list request.
 */
public class ServerListResponse {
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }
}
