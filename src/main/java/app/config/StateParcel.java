/*
 * Event wrapping one VPN state; SessionRecorder takes its state from it.
 */
package app.config;

import app.core.vpn.state.ServiceState;

/**
 * Posted on the EventBus for each VPN state change.
 */
public class StateParcel {
    public final ServiceState state;

    public StateParcel(ServiceState state) {
        this.state = state;
    }
}
