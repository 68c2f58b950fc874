package app.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gives access to the API and the session manager of a client.
 */
public interface VpnAccess {
    /**
     * Shared registry keyed by name. VpnFacade uses "[vpnAccess]" and locks this map around
     * get-then-put.
     */
    Map<String, VpnAccess> instances = new ConcurrentHashMap<>();

    /**
     * @return the {@link VpnApi} held by this instance of {@link VpnAccess}.
     */
    VpnApi getApi();

    /**
     * @return the {@link SessionManager} held by this instance of {@link VpnAccess}.
     */
    SessionManager getSessionManager();
}
