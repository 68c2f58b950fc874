/*
 * Fans each VPN state change out two ways: the registered listeners get it later on the main
 * thread, through one Handler shared by every instance, while the EventBus gets a StateParcel at
 * once on the calling thread. The listener list belongs to the caller and is locked while it is
 * walked.
 */
package app.config.listeners;

import android.os.Handler;
import android.os.Looper;

import app.config.EventBus;
import app.config.StateParcel;
import app.core.vpn.callbacks.VpnStateListener;
import app.core.vpn.state.ServiceState;
import app.vpn.logging.Logger;

import java.util.List;

/**
 * Takes the VPN service's state changes to the registry's state listeners, on the main thread, and
 * to the EventBus as a StateParcel.
 */
public class ServiceListener {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public final List<VpnStateListener> stateListeners;
    public final EventBus eventBus;
    public final Logger logger;

    public ServiceListener(List<VpnStateListener> stateListeners, EventBus eventBus, Logger logger) {
        this.stateListeners = stateListeners;
        this.eventBus = eventBus;
        this.logger = logger;
    }

    public void onStateChanged(ServiceState state) {
        logger.debug("VPN state " + state);
        handler.post(() -> {
            // Other code must hold this same lock to change the list while it is being walked; a
            // listener that throws stops the ones after it.
            synchronized (stateListeners) {
                for (VpnStateListener listener : stateListeners) {
                    listener.vpnStateChanged(state);
                }
            }
        });
        // This is posted before the Handler runs, so EventBus subscribers can see a state before
        // the main-thread listeners do.
        eventBus.post(new StateParcel(state));
    }
}
