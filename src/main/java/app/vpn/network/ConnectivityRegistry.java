/*
 * A single shared holder; monitor is volatile and null until SdkRegistry sets it, so readers must
 * check it.
 */
package app.vpn.network;

import app.config.ConnectivityMonitor;

/**
 * Holds the process's ConnectivityMonitor, set by SdkRegistry.
 */
public final class ConnectivityRegistry {
    public static final ConnectivityRegistry holder = new ConnectivityRegistry();

    public volatile ConnectivityMonitor monitor;
}
