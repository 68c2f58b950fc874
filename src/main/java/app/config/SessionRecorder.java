/*
 * An EventBus listener that tracks the latest StateParcel state. On a ConnectivityMonitor post it
 * either remembers that state at loss or, on return, releases it as a SessionEvent. The remembered
 * state is cleared on release, so each loss yields at most one SessionEvent.
 */
package app.config;

import android.util.Pair;

import app.core.vpn.state.ServiceState;

import com.google.gson.Gson;

/**
 * Follows one carrier's VPN state on the EventBus. When the network goes away it keeps the state the
 * session had; when the network comes back it posts a SessionEvent with that state.
 */
public class SessionRecorder implements EventListener {
    public final String carrierId;
    public final EventBus eventBus;
    /**
     * Stays IDLE until the first StateParcel arrives; volatile because posts may come from any
     * thread.
     */
    public volatile ServiceState state = ServiceState.IDLE;
    /** The state when the network went away; null while the network is there. */
    public volatile ServiceState stateAtLoss;

    public SessionRecorder(Gson gson, Preferences preferences, String carrierId, EventBus eventBus) {
        this.carrierId = carrierId;
        this.eventBus = eventBus;
        // Registered from the constructor and never unregistered here, so the recorder follows
        // events from the moment it is built.
        eventBus.register(this);
    }

    public String getCarrierId() {
        return carrierId;
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof StateParcel) {
            state = ((StateParcel) event).state;
        }
        if (event instanceof ConnectivityMonitor) {
            if (!((ConnectivityMonitor) event).online) {
                // Keeps the state from just before the loss; StateParcels that arrive while
                // offline change state but not this.
                stateAtLoss = state;
            } else if (stateAtLoss != null) {
                ServiceState before = stateAtLoss;
                // Cleared before posting, so a listener that triggers another online post while
                // handling SessionEvent does not cause a repeat.
                stateAtLoss = null;
                // Posted synchronously on the same bus, from inside this onEvent call.
                eventBus.post(new SessionEvent(new Pair<>(before, this)));
            }
        }
    }
}
