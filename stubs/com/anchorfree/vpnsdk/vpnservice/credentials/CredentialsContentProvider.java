package com.anchorfree.vpnsdk.vpnservice.credentials;

import com.anchorfree.sdk.HydraCredentialsSource;

/**
 * Stand-in for the VPN SDK's credentials provider, written from its one caller (SdkRegistry): the
 * process-wide credentials source, set under this class's monitor.
 */
public class CredentialsContentProvider {
    public static HydraCredentialsSource credentialsSource;
}
