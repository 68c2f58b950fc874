/*
 * Drives one client's tunnel. start first saves the config on the component executor, then applies
 * it whatever the save's outcome. Applying asks SessionService for the servers of the config's
 * country and starts the tunnel on the first one found. Every failure ends at the
 * CompletionListener.
 */
package app.config;

import android.content.Context;

import app.core.api.client.models.Country;
import app.core.api.client.models.CountriesRequest;
import app.core.api.client.responses.ServerListResponse;
import app.core.vpn.callbacks.CompletionListener;
import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.errors.ApiError;
import app.vpn.tunnel.TunnelService;
import bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

import java.util.List;

/**
 * Starts and stops the VPN sessions of one client on the tunnel, with a server that the backend
 * gives for the session's country.
 */
public class SessionManagerImpl implements SessionManager {
    public final TunnelService tunnel;
    public final SessionService service;
    public final SdkComponent component;

    public SessionManagerImpl(Context context, TunnelService tunnel, SessionService service, ClientInfo info, SdkComponent component,
                              AppInfoProvider appInfoProvider) {
        this.tunnel = tunnel;
        this.service = service;
        this.component = component;
    }

    /**
     * Keeps config as the last start (SessionConfigSaveTask), then applies it.
     */
    public void start(SessionConfig config, CompletionListener listener) {
        // continueWith runs even when the save faulted, so a failed save never blocks the start.
        // applyConfig runs on the thread that finished the save.
        Task.call(new SessionConfigSaveTask(component, config), component.executor).continueWith(task -> {
            applyConfig(config, listener);
            return null;
        });
    }

    public void stop(String reason, CompletionListener listener) {
        // Nothing that start saved is touched here.
        tunnel.stop(reason, listener);
    }

    /**
     * Starts the tunnel, for config's reason, on the first server the backend gives for config's
     * country ("" gives every country's).
     */
    public void applyConfig(SessionConfig config, CompletionListener listener) {
        // The listener gets its answer from one of the two callback methods below, never from this
        // call directly.
        service.loadServers(new CountriesRequest(config.getCountry()), new ResultCallback<ServerListResponse>() {
            @Override
            public void onResult(ServerListResponse response) {
                // Countries are checked in the backend's order. For example, [A: no servers, B:
                // s1, s2] starts on s1.
                for (Country country : response.getCountries()) {
                    List<String> servers = country.getServers();
                    if (!servers.isEmpty()) {
                        tunnel.start(servers.get(0), config.getReason(), listener);
                        // Stops after one start, so the error below is not also reported.
                        return;
                    }
                }
                // Reached when the list is empty or no country has a server.
                listener.onError(new ApiError("No server for country \"" + config.getCountry() + "\""));
            }

            @Override
            public void onError(ApiError error) {
                // Backend failures reach the listener unchanged.
                listener.onError(error);
            }
        });
    }
}
