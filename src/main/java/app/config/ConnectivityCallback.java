/*
 * Forwards network changes from ConnectivityMonitor to the tunnel of the registry's hub.
 */
package app.config;

/**
 * Tells the VPN service when the network goes away.
 */
public class ConnectivityCallback {
    public final SdkRegistry registry;

    public ConnectivityCallback(SdkRegistry registry) {
        this.registry = registry;
    }

    public void onNetworkChanged(boolean online) {
        // Only a loss is forwarded; regaining the network calls nothing here.
        if (!online) {
            registry.connectionHub.service.networkLost();
        }
    }
}
