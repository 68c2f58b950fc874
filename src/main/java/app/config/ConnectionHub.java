/*
 * Creates the listener holder and the TunnelService built on it, and exposes the tunnel's current
 * state as a Bolts task.
 */
package app.config;

import android.content.Context;

import app.core.vpn.state.ServiceState;
import app.vpn.tunnel.TunnelService;
import bolts.Task;

/**
 * Joins the app to the VPN service: the tunnel and the listener lists it tells of each change.
 */
public class ConnectionHub {
    public final TunnelService service;
    public final RemoteVpn remoteVpn;

    public ConnectionHub(Context context) {
        // Created first because the TunnelService constructor takes it.
        this.remoteVpn = new RemoteVpn();
        this.service = new TunnelService(context, remoteVpn);
    }

    public Task<ServiceState> getState() {
        // The state is read now and wrapped in an already-completed task, so continuations see the
        // value at call time, not a later one.
        return Task.forResult(service.getState());
    }
}
