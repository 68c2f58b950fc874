/*
 * Keeps the set of networks that have internet capability and reports only the edges: the first
 * network arriving or the last one leaving. On each edge it stores the new online flag, posts
 * itself on the EventBus, and then calls ConnectivityCallback. Listeners such as SessionRecorder
 * read the flag from the posted monitor itself.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches the networks that reach the internet. When the last one goes away, or the first comes
 * back, it posts itself on the EventBus, then tells the callback.
 */
public class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {
    public final EventBus eventBus;
    public final ConnectivityCallback callback;
    /**
     * Starts true, so nothing is reported until a network arrives or leaves. It is read from the
     * posted object by other listeners, hence volatile.
     */
    public volatile boolean online = true;
    /**
     * Networks currently reported available; only its size decides the online edges.
     */
    private final Set<Network> networks = new HashSet<>();

    public ConnectivityMonitor(Context context, SdkComponent component, EventBus eventBus, ConnectivityCallback callback) {
        this.eventBus = eventBus;
        this.callback = callback;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // eventBus and callback are assigned before registering, so a callback that arrives early
        // already finds them.
        manager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), this);
    }

    @Override
    public void onAvailable(Network network) {
        // add returns false for a network already held, so a repeated onAvailable does not fire.
        // For example, with Wi-Fi then mobile arriving, only Wi-Fi making the size 1 reports
        // online.
        if (networks.add(network) && networks.size() == 1) {
            changed(true);
        }
    }

    @Override
    public void onLost(Network network) {
        // Only removing the last known network reports offline; losing one of two networks keeps
        // the monitor online.
        if (networks.remove(network) && networks.isEmpty()) {
            changed(false);
        }
    }

    private void changed(boolean online) {
        // Set before posting because bus listeners read online from this object.
        this.online = online;
        eventBus.post(this);
        // The callback runs only after every bus listener has seen the change.
        callback.onNetworkChanged(online);
    }
}
