/*
 * Static entry points over SdkRegistry. They create or reuse the shared VpnAccess, query VPN state
 * and deliver it on the UI thread, change the protocol, update the notification config, and
 * register state listeners. Work that touches stored data runs on the component executor, and
 * callbacks run on Bolts' UI thread executor.
 */
package app.config;

import app.core.vpn.ModeChangedEvent;
import app.core.vpn.VpnController;
import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.callbacks.VpnStateListener;
import app.core.vpn.state.ServiceState;
import bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;

public final class VpnFacade {

    public static VpnAccess getOrCreateVpnAccess(ClientInfo info, AuthConfig config) {
        // The result is discarded; only the side effects of the call matter here.
        SdkRegistry.getInstance();
        // The key is fixed, so one VpnAccess exists process-wide; later calls with a different
        // ClientInfo or AuthConfig get the first instance unchanged.
        String key = "[vpnAccess]";
        // The lock makes the check and the creation one step, so two threads cannot both build a
        // VpnAccessImpl and register two event listeners.
        synchronized (VpnAccess.instances) {
            VpnAccess access = VpnAccess.instances.get(key);
            if (access == null) {
                access = new VpnAccessImpl(info, config);
                SdkComponent component = SdkRegistry.getInstance().component;
                // The client info is stored on the component executor without waiting, so the
                // instance is returned before that write finishes.
                Task.call(new ClientInfoStoreTask(component, key, info, config), component.executor);
                VpnAccess.instances.put(key, access);
            }
            return access;
        }
    }

    public static void observeVpnState(ResultCallback<ServiceState> callback) {
        // ResultAdapter receives the state task on the UI thread, so callbacks such as
        // StateWatcher run there.
        SdkRegistry.getInstance().connectionHub.getState().continueWith(new ResultAdapter(callback), Task.UI_THREAD_EXECUTOR);
    }

    public static void setVpnProtocol(int protocol) {
        VpnController controller = SdkRegistry.getInstance().vpnController;
        // The field is set right away, and the mode-change event then runs on a background thread.
        controller.protocol = protocol;
        Task.callInBackground(new ModeChangedEvent(controller, protocol));
    }

    public static void updateNotificationConfig(NotificationConfig config) {
        SdkComponent component = SdkRegistry.getInstance().component;
        // The chained continuation yields TRUE, and nothing observes the returned task.
        Task.call(new NotificationUpdateTask(component, config), component.executor).continueWith(TrueResultTask.INSTANCE, Task.UI_THREAD_EXECUTOR);
    }

    public static void addStateListener(VpnStateListener listener) {
        SdkRegistry registry = SdkRegistry.getInstance();
        // Adding under the list's own lock keeps this safe against other code that locks it in the
        // same way.
        synchronized (registry.stateListeners) {
            registry.stateListeners.add(listener);
        }
        // A newly added listener also receives the current state once, delivered on the UI thread.
        observeVpnState(new StateListenerAdapter(listener));
    }
}
