/*
 * Event that pairs a pre-loss VPN state with the SessionRecorder that kept it.
 */
package app.config;

import android.util.Pair;

import app.core.vpn.state.ServiceState;

/**
 * Posted when the network comes back: the VPN state before the network went away, and the recorder
 * of the carrier's session.
 */
public class SessionEvent {
    /**
     * As SessionRecorder posts it, first is never null and second is the posting recorder, so a
     * listener can tell carriers apart through getCarrierId.
     */
    public final Pair<ServiceState, SessionRecorder> stateInfo;

    public SessionEvent(Pair<ServiceState, SessionRecorder> stateInfo) {
        this.stateInfo = stateInfo;
    }
}
