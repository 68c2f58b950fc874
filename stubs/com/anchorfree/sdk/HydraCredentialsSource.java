package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's source of tunnel credentials, written from its callers: the type the
 * credentials provider is given (ConfigManager is one).
 */
public interface HydraCredentialsSource {
}
