package app.partner.api.config;

/**
 * The backend's remote config for a carrier, cached as JSON (RemoteConfigRepository); no caller
 * reads any of its values.
 */
public class RemoteConfig {
}
