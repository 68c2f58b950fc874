package app.config;

/**
 * The session manager of a VpnAccess; callers cast it to SessionManagerImpl to start and stop.
 */
public interface SessionManager {
}
