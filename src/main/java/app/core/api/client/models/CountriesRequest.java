/*
 * Its country goes URL-encoded into ConnectAction's query; a null country would make
 * URLEncoder.encode throw.
 */
package app.core.api.client.models;

/**
 * Asks the backend for the servers of a country; "" asks for every country.
 */
public class CountriesRequest {
    public final String country;

    public CountriesRequest(String country) {
        this.country = country;
    }
}
