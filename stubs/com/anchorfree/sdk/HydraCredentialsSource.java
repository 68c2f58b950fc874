package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's source of tunnel credentials, written from its callers: the type the
 * credentials provider is given (ConfigManager is one) and the key of the last start parameters.
 */
public interface HydraCredentialsSource {
    String KEY_LAST_START_PARAMS = "sdk:config:last-start-params";
}
