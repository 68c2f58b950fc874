package app.vpn.callbacks;

/**
 * Listener of the VPN service's client events (SdkRegistry.serviceListeners). Nothing in the app
 * sends or takes one.
 */
public interface ClientListener {
}
