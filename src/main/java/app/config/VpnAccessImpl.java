/*
 * Builds the per-client VPN objects, a SessionService as the VpnApi and a SessionManagerImpl, from
 * a ClientInfo and AuthConfig, using shared components taken from ServiceLocator and SdkRegistry.
 * It also listens on the shared EventBus for SessionEvents that belong to this client's carrier.
 * For each such event it queries the current VPN state, and when the event recorded CONNECTED and
 * the state is now IDLE, it loads the last session config on the component executor and reapplies
 * it through this instance's session manager with the "a_network" reason.
 */
package app.config;

import android.content.Context;

import app.core.api.client.http.HttpClientConfig;
import app.core.api.client.tracking.StatsClient;
import app.core.config.defaults.DefaultSettings;
import app.config.di.ServiceLocator;
import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.errors.ApiError;
import app.core.vpn.state.ServiceState;
import bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import common.util.helpers.Utils;

public class VpnAccessImpl implements VpnAccess {
    /**
     * Returned from getSessionManager and used by NetworkReasonTask, through
     * StateWatcher.getOwner, to reapply configs.
     */
    public final SessionManagerImpl sessionManager;

    /**
     * Returned from getApi, so SessionService is the VpnApi implementation exposed to callers.
     */
    public final SessionService service;

    /**
     * Kept in a field so the same lambda instance stays referenced after it is registered on the
     * bus.
     */
    public final EventListener listener;
    public final EventBus eventBus;

    public final StatsClient statsClient;

    /**
     * The order matters: the HTTP config and stats client must exist before SessionService is
     * built, and the service before the session manager, which takes it as an argument.
     */
    public VpnAccessImpl(ClientInfo info, AuthConfig config) {
        Context context = SdkRegistry.getContext();
        Preferences preferences = Preferences.from(context);
        SdkComponent component = ServiceLocator.getInstance().getInstance(SdkComponent.class);
        AppInfoProvider appInfoProvider = ServiceLocator.getInstance().getInstance(AppInfoProvider.class);
        statsClient = ServiceLocator.getInstance().getInstance(StatsClient.class);
        HttpClientConfig.Builder builder = new HttpClientConfig.Builder();
        // Every API call of this instance targets the base URL carried by the given ClientInfo.
        builder.baseUrl = info.getBaseUrl();
        HttpClientConfig hcc = new HttpClientConfig(builder);

        eventBus = ServiceLocator.getInstance().getInstance(EventBus.class);

        // The service gets the device id from the context, a fixed version tag string, the auth
        // options and default settings.
        service = new SessionService(
                context,
                preferences,
                info,
                hcc,
                statsClient,
                Utils.getDeviceId(context),
                "tags/3.0.0-0-3.0.0",
                config.options,
                new DefaultSettings());

        // The manager is wired to the connection hub's service from the registry and to the
        // SessionService built above.
        sessionManager = new SessionManagerImpl(
                context,
                SdkRegistry.getInstance().connectionHub.service,
                service,
                info,
                component,
                appInfoProvider);
        com.google.gson.Gson gson = ServiceLocator.getInstance().getInstance(com.google.gson.Gson.class);
        new SessionRecorder(gson, preferences, info.getCarrierId(), eventBus);
        // The lambda captures info, so each event is matched against this client's carrier id.
        listener = o -> handleEvent(info, o);
        eventBus.register(listener);
    }

    private void handleEvent(ClientInfo info, Object object) {
        if (object instanceof SessionEvent) {
            SessionEvent event = (SessionEvent) object;
            // stateInfo.second holds the client info of the event; events for any other carrier
            // are dropped.
            if (!event.stateInfo.second.getCarrierId().equals(info.getCarrierId())) {
                return;
            }

            // The event's recorded state is compared later, in StateWatcher, with the state this
            // query returns.
            VpnFacade.observeVpnState(new StateWatcher(event));
        }
    }

    /**
     * When the VPN goes from connected to idle, loads a session config and hands it to the
     * session manager.
     */
    class StateWatcher implements ResultCallback {
        /**
         * Holds the state recorded at event time (stateInfo.first), which is compared with the
         * freshly queried state.
         */
        private final SessionEvent event;

        StateWatcher(SessionEvent event) {
            this.event = event;
        }

        /**
         * Lets NetworkReasonTask reach the enclosing instance's session manager.
         */
        VpnAccessImpl getOwner() {
            return VpnAccessImpl.this;
        }

        @Override
        public void onResult(Object result) {
            ServiceState state = (ServiceState) result;
            // For example, a recorded CONNECTED with a current IDLE triggers the reapply, while
            // CONNECTED with CONNECTED, or IDLE with IDLE, does nothing.
            if (event.stateInfo.first == ServiceState.CONNECTED && state == ServiceState.IDLE) {
                SdkComponent component = SdkRegistry.getInstance().component;
                // LastSessionConfigTask runs on the component executor, and NetworkReasonTask then
                // takes its config and reapplies it.
                Task.call(new LastSessionConfigTask(component), component.executor).continueWith(new NetworkReasonTask(this), Task.UI_THREAD_EXECUTOR);
            }
        }

        /**
         * Failures of the state query are ignored, so no reapply happens then.
         */
        @Override
        public void onError(ApiError error) {
        }
    }

    @Override
    public VpnApi getApi() {
        return service;
    }

    @Override
    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
