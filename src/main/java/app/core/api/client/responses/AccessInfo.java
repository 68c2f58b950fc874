package app.core.api.client.responses;

/**
 * The backend's answer to an access info request (VpnApi.loadAccessInfo); no caller reads it.
 */
public class AccessInfo {
}
