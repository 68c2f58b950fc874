/*
 * Gson fills this from the server list JSON; there are no setters, and either getter returns null
 * when the JSON lacks that key.
 */
package app.core.api.client.models;

import java.util.List;

/**
 * One country of a server list: its two-letter code and the addresses of its servers.
 */
public class Country {
    private String country;
    private List<String> servers;

    public String getCountry() {
        return country;
    }

    public List<String> getServers() {
        return servers;
    }
}
