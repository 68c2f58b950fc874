/*
 * ConnectionEngine.open reads these for every connection; both are fixed at ten seconds.
 */
package app.core.config.defaults;

/**
 * Defaults of the backend client: how long a request may take to connect and to answer.
 */
public class DefaultSettings {
    public final int connectTimeoutMs = 10000;
    public final int readTimeoutMs = 10000;
}
