/*
 * The client API surface that VpnAccess exposes. Each call is asynchronous and delivers either a
 * typed result or an ApiError to its ResultCallback: remote session config, server list, access
 * check, access info, and a PlanInfo for given credentials.
 */
package app.config;

import app.core.api.client.auth.Credentials;
import app.partner.api.config.RemoteConfig;
import app.core.api.client.responses.AccessInfo;
import app.core.api.client.responses.PlanInfo;
import app.core.api.client.responses.ServerListResponse;
import app.core.vpn.callbacks.ResultCallback;

public interface VpnApi {
    void fetchSession(ResultCallback<RemoteConfig> callback);

    void loadServers(ResultCallback<ServerListResponse> callback);

    void validateAccess(ResultCallback<Boolean> callback);

    void loadAccessInfo(ResultCallback<AccessInfo> callback);

    void authenticate(Credentials credentials, ResultCallback<PlanInfo> callback);
}
