package app.config;

/**
 * The application's description that the VPN layer is given; no caller asks it for anything.
 */
public class AppInfoProvider {
}
