/*
 * Pairs the registry's ClientListener list with a Logger for the VPN service.
 */
package app.config.listeners;

import app.vpn.callbacks.ClientListener;
import app.vpn.logging.Logger;

import java.util.List;

/**
 * Holds the registry's client listeners for the VPN service. The tunnel stand-in sends no client
 * events, so there is nothing to pass on.
 */
public class ClientCallbackListener {
    public final List<ClientListener> listeners;
    public final Logger logger;

    public ClientCallbackListener(List<ClientListener> listeners, Logger logger) {
        // The list is kept by reference, not copied, so later additions by its owner show here.
        this.listeners = listeners;
        this.logger = logger;
    }
}
