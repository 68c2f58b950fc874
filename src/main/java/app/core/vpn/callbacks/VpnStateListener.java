/*
 * ServiceListener calls vpnStateChanged on the main thread while it holds the listener list's
 * lock.
 */
package app.core.vpn.callbacks;

import app.core.vpn.errors.ApiError;
import app.core.vpn.state.ServiceState;

/**
 * Told of each VPN state change and of VPN errors.
 */
public interface VpnStateListener {
    void vpnStateChanged(ServiceState state);

    void vpnError(ApiError error);
}
