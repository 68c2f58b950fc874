/*
 * Three thread-safe listener lists that a TunnelService is built with.
 */
package app.config;

import app.config.listeners.ClientCallbackListener;
import app.config.listeners.DataListener;
import app.config.listeners.ServiceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the VPN service, filled by SdkRegistry.
 */
public class RemoteVpn {
    /**
     * Copy-on-write lets listeners be added while another thread walks a list; a walk sees the
     * list as it was when it began.
     */
    public final List<ServiceListener> serviceListeners = new CopyOnWriteArrayList<>();
    public final List<ClientCallbackListener> clientListeners = new CopyOnWriteArrayList<>();
    public final List<DataListener> dataListeners = new CopyOnWriteArrayList<>();
}
