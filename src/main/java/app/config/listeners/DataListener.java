/*
 * Pairs the registry's DataChangeListener list with a Logger for the VPN service.
 */
package app.config.listeners;

import app.vpn.callbacks.DataChangeListener;
import app.vpn.logging.Logger;

import java.util.List;

/**
 * Holds the registry's traffic listeners for the VPN service. The tunnel stand-in moves no traffic,
 * so there is nothing to pass on.
 */
public class DataListener {
    public final List<DataChangeListener> listeners;
    public final Logger logger;

    public DataListener(List<DataChangeListener> listeners, Logger logger) {
        // The list is kept by reference, not copied, so later additions by its owner show here.
        this.listeners = listeners;
        this.logger = logger;
    }
}
