/*
 * ConnectionEngine.open appends paths such as "user/login" directly to baseUrl, with no separator
 * added.
 */
package app.core.api.client.http;

/**
 * Where the backend's requests go.
 */
public class HttpClientConfig {
    public final String baseUrl;

    public HttpClientConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
    }

    public static class Builder {
        public String baseUrl;
    }
}
