package com.anchorfree.partner.api;

/**
 * Stand-in for the VPN SDK's client description, written from its callers: the carrier the app
 * signs in as and the base URL of the VPN backend. Stored as JSON (ClientInfoStoreTask).
 */
public class ClientInfo {
    private final String carrierId;
    private final String baseUrl;

    public ClientInfo(String carrierId, String baseUrl) {
        this.carrierId = carrierId;
        this.baseUrl = baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
