package app.vpn.credentials;

/**
 * The source of VPN configs the config manager is given; no caller asks it for anything.
 */
public class ConfigSource {
}
