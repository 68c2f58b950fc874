package com.anchorfree.sdk.exceptions;

/**
 * Stand-in for the VPN SDK's backend error, written from its callers: the backend answered, and
 * refused (its "result" and the HTTP status), so asking again would not help (PartnerErrorMapper).
 */
public class PartnerApiException extends Exception {
    public PartnerApiException(String message) {
        super(message);
    }
}
