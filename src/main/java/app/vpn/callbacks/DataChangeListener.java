package app.vpn.callbacks;

/**
 * Listener of the VPN service's traffic (SdkRegistry.dataListeners). Nothing in the app sends or
 * takes one.
 */
public interface DataChangeListener {
}
