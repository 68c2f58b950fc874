/*
 * The states that ServiceListener passes to listeners and to the EventBus.
 */
package app.core.vpn.state;

/**
 * States of the VPN service.
 */
public enum ServiceState {
    IDLE,
    CONNECTING,
    CONNECTED
}
