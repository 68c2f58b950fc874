package app.vpn.tunnel;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import app.config.RemoteVpn;
import app.config.listeners.ServiceListener;
import app.core.vpn.callbacks.CompletionListener;
import app.core.vpn.errors.ApiError;
import app.core.vpn.state.ServiceState;
import bolts.Task;

/**
 * Stand-in for Android's VpnService and the tunnel behind it, which are not rebuilt here. No packets
 * move: start goes CONNECTING then CONNECTED, stop and a network loss go to IDLE, and each change is
 * told to the service listeners of the RemoteVpn.
 */
public class TunnelService {
    public final Context context;
    public final RemoteVpn remoteVpn;
    public volatile ServiceState state = ServiceState.IDLE;
    /** The server and the reason of the last start. */
    public volatile String server;
    public volatile String reason;
    public volatile int protocol;

    public TunnelService(Context context, RemoteVpn remoteVpn) {
        this.context = context;
        this.remoteVpn = remoteVpn;
    }

    /**
     * Done at once when Android's VPN consent is given; else shows the consent screen and fails,
     * as the consent is not given yet.
     */
    public Task<Void> requestPermission() {
        Intent intent = VpnService.prepare(context);
        if (intent == null) {
            return Task.forResult(null);
        }
        // Started without a result, so a consent given on that screen is never reported back here.
        // Android returns it to onActivityResult only for an intent started with
        // startActivityForResult.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Task.forError(new ApiError("VPN permission not granted"));
    }

    public void start(String server, String reason, CompletionListener listener) {
        this.server = server;
        this.reason = reason;
        setState(ServiceState.CONNECTING);
        setState(ServiceState.CONNECTED);
        listener.onComplete();
    }

    public void stop(String reason, CompletionListener listener) {
        setState(ServiceState.IDLE);
        listener.onComplete();
    }

    /**
     * A tunnel does not outlive its network.
     */
    public void networkLost() {
        if (state == ServiceState.CONNECTED) {
            setState(ServiceState.IDLE);
        }
    }

    public ServiceState getState() {
        return state;
    }

    private void setState(ServiceState state) {
        this.state = state;
        for (ServiceListener listener : remoteVpn.serviceListeners) {
            listener.onStateChanged(state);
        }
    }
}
