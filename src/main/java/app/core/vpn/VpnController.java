/*
 * Pairs the TunnelService with a chosen protocol; ModeChangedEvent copies a protocol onto the
 * service itself.
 */
package app.core.vpn;

import app.vpn.tunnel.TunnelService;

/**
 * Keeps the VPN protocol chosen through VpnFacade.setVpnProtocol for the VPN service.
 */
public class VpnController {
    public final TunnelService service;
    /**
     * Volatile, so a write on one thread is seen by readers on another.
     */
    public volatile int protocol;

    public VpnController(TunnelService service) {
        this.service = service;
    }
}
