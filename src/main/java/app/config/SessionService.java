/*
 * Implements VpnApi over one ConnectionEngine bound to the client's carrier. Sign-in first saves
 * the credentials and then runs the login continuation. Server lists go through CountriesTask with
 * a CountriesRequest. The three calls the backend does not serve always answer with an ApiError
 * through ResultAdapter on the UI thread.
 */
package app.config;

import android.content.Context;

import app.core.api.client.auth.Credentials;
import app.core.api.client.http.HttpClientConfig;
import app.core.api.client.models.CountriesRequest;
import app.core.api.client.network.ConnectionEngine;
import app.core.api.client.responses.AccessInfo;
import app.core.api.client.responses.PlanInfo;
import app.core.api.client.responses.ServerListResponse;
import app.core.api.client.tracking.StatsClient;
import app.core.config.defaults.DefaultSettings;
import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.errors.ApiError;
import app.partner.api.config.RemoteConfig;
import bolts.Task;
import com.anchorfree.partner.api.ClientInfo;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The VpnApi of one client: signs in and lists servers through the VPN backend. Callbacks run on
 * the UI thread.
 */
public class SessionService implements VpnApi {
    /** Retry rule of the "countries" job: anything but a refusal by the backend is tried again. */
    public static final RetryHelper.ErrorMapper COUNTRIES_SCHEDULE_OPTIONS = PartnerErrorMapper.INSTANCE;

    public final Preferences preferences;
    /**
     * The executor refuse attaches ResultAdapter with.
     */
    public final Executor executor = Task.UI_THREAD_EXECUTOR;
    /**
     * The engine of the sign-in (LoginTaskFactory) and of the server list requests
     * (CountriesTaskFactory), which carry the sign-in's token.
     */
    public final ConnectionEngine engine;
    /** Read as the sign-in's refresh flag when a "login" job is built; nothing sets it. */
    public volatile boolean inProgress;

    /**
     * Of its arguments, only preferences and the engine's inputs are kept.
     */
    public SessionService(Context context, Preferences preferences, ClientInfo info, HttpClientConfig httpConfig, StatsClient statsClient,
                          String deviceId, String sdkVersion, Map<String, String> options, DefaultSettings settings) {
        this.preferences = preferences;
        // The engine is bound to info's carrier id, so one SessionService serves one carrier.
        this.engine = new ConnectionEngine(httpConfig, settings, info.getCarrierId(), deviceId, options);
    }

    /**
     * Keeps the credentials (HydraTokenSaveTask), then runs the "login" job.
     */
    @Override
    public void authenticate(Credentials credentials, ResultCallback<PlanInfo> callback) {
        // Starting from an already-completed task, the save runs at once on the calling thread.
        // continueWithTask then runs LoginTask whether or not the save faulted.
        Task.forResult(null).continueWith(new HydraTokenSaveTask(this, credentials))
                .continueWithTask(new LoginTask(this, credentials, callback));
    }

    /**
     * The list of every country the backend serves.
     */
    @Override
    public void loadServers(ResultCallback<ServerListResponse> callback) {
        // Delegates to the overload with an empty-country request.
        loadServers(new CountriesRequest(""), callback);
    }

    public void loadServers(CountriesRequest request, ResultCallback<ServerListResponse> callback) {
        // Starting from a completed task makes CountriesTask begin on the calling thread;
        // delivering the result to the callback is left to it.
        Task.forResult(null).continueWithTask(new CountriesTask(this, request, callback));
    }

    // The backend serves no session config, access check or access info; no caller asks for them.

    @Override
    public void fetchSession(ResultCallback<RemoteConfig> callback) {
        // Always answers with an error, as do validateAccess and loadAccessInfo below.
        refuse("fetchSession", callback);
    }

    @Override
    public void validateAccess(ResultCallback<Boolean> callback) {
        refuse("validateAccess", callback);
    }

    @Override
    public void loadAccessInfo(ResultCallback<AccessInfo> callback) {
        refuse("loadAccessInfo", callback);
    }

    private void refuse(String operation, ResultCallback callback) {
        // Never throws to the caller: the error becomes a faulted task that ResultAdapter passes
        // to onError. For example, validateAccess yields "validateAccess is not served by the VPN
        // backend".
        Task.forError(new ApiError(operation + " is not served by the VPN backend")).continueWith(new ResultAdapter(callback), executor);
    }
}
