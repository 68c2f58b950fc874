/*
 * A Callable that, when run, writes the chosen protocol onto the controller's TunnelService and
 * returns null; it does not touch VpnController.protocol.
 */
package app.core.vpn;

import java.util.concurrent.Callable;

/**
 * Hands a newly chosen protocol to the controller's VPN service.
 */
public final class ModeChangedEvent implements Callable<Object> {
    public final VpnController controller;
    public final int protocol;

    public ModeChangedEvent(VpnController controller, int protocol) {
        this.controller = controller;
        this.protocol = protocol;
    }

    @Override
    public Object call() {
        controller.service.protocol = protocol;
        return null;
    }
}
