package app.config;

import app.core.vpn.ModeChangedEvent;
import app.core.vpn.VpnController;
import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.callbacks.VpnStateListener;
import app.core.vpn.state.ServiceState;
import c.a.b.j_2;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;

public final class VpnFacade {

    /**
     * Returns the one shared VpnAccess and creates it on the first call. The key is fixed, so
     * later callers get the same instance whatever info or config they pass.
     */
    public static VpnAccess getOrCreateVpnAccess(ClientInfo info, AuthConfig config) {
        SdkInitializer.getInstance();
        String key = "[vpnAccess]";
        // Holding the map's lock across get and put keeps two threads from each building a
        // VpnAccessImpl.
        synchronized (VpnAccess.instances) {
            VpnAccess access = VpnAccess.instances.get(key);
            if (access == null) {
                access = new VpnAccessImpl(info, config);
                SdkInitializer.getInstance();
                SdkComponent component = SdkInitializer.getInstance().component;
                // Client info is stored on the component executor, and the put below does not wait
                // for it.
                j_2.b(new ClientInfoStoreTask(component, key, info, config), component.executor);
                VpnAccess.instances.put(key, access);
            }
            return access;
        }
    }

    public static void observeVpnState(ResultCallback<ServiceState> callback) {
        SdkInitializer.getInstance().connectionHub.getState().h(new ResultAdapter(callback), j_2.i, null);
    }

    public static void setVpnProtocol(int protocol) {
        VpnController controller = SdkInitializer.getInstance().vpnController;
        // The field is set before the ModeChangedEvent is built from the same controller and
        // protocol.
        controller.protocol = protocol;
        j_2.d(new ModeChangedEvent(controller, protocol));
    }

    public static void updateNotificationConfig(NotificationConfig config) {
        SdkComponent component = SdkInitializer.getInstance().component;
        j_2.b(new NotificationUpdateTask(component, config), component.executor).h(NoopCallback.INSTANCE, j_2.i, null);
    }

    /**
     * Adds the listener to the shared list, then requests the current state on its behalf.
     */
    public static void addStateListener(VpnStateListener listener) {
        SdkInitializer initializer = SdkInitializer.getInstance();
        synchronized (initializer.listeners) {
            initializer.listeners.add(listener);
        }
        observeVpnState(new StateListenerAdapter(listener));
    }
}
