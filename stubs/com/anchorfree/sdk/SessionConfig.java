package com.anchorfree.sdk;

import app.core.config.routing.RoutingRules;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK's session settings, written from their callers: the country of the
 * session ("" for the optimal one), the reason it is started for and its routing rules. Stored as
 * JSON (SessionConfigSaveTask) and read back (LastSessionConfigTask).
 */
public class SessionConfig {
    private final String country;
    private String reason;
    private final List<RoutingRules.BypassRoute> rules;

    SessionConfig(Builder builder) {
        this.country = builder.country;
        this.reason = builder.reason;
        this.rules = new ArrayList<>(builder.rules);
    }

    public String getCountry() {
        return country;
    }

    public String getReason() {
        return reason;
    }

    public void updateReason(String reason) {
        this.reason = reason;
    }

    /**
     * A builder holding this config's values, to build a changed copy.
     */
    public Builder edit() {
        Builder builder = new Builder();
        builder.country = country;
        builder.reason = reason;
        builder.rules.addAll(rules);
        return builder;
    }

    public static class Builder {
        public String country = "";
        public String reason = "";
        public final List<RoutingRules.BypassRoute> rules = new ArrayList<>();

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
