/*
 * Carries the sign-in options map without copying it.
 */
package app.config;

import java.util.Map;

/**
 * How the application's client signs in: extra parameters sent with each sign-in.
 */
public class AuthConfig {
    public final Map<String, String> options;

    public AuthConfig(Map<String, String> options) {
        // The caller's map is stored by reference, so later changes to it show through here.
        this.options = options;
    }
}
