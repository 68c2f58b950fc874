package app.core.api.client.tracking;

/**
 * The usage statistics client the VPN layer is given; no caller reports anything through it.
 */
public class StatsClient {
}
