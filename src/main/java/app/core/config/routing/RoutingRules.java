/*
 * Serves only as a namespace for route types.
 */
package app.core.config.routing;

import java.util.Map;

/**
 * Routing rules of a VPN session.
 */
public class RoutingRules {
    /**
     * Traffic to the addresses listed in the file at path goes around the tunnel.
     */
    public static class BypassRoute {
        public final String name;
        public final Map<String, Object> options;
        /**
         * The path of the address file; nothing in this class opens or checks it.
         */
        public final String path;

        public BypassRoute(String name, Map<String, Object> options, String path) {
            this.name = name;
            this.options = options;
            this.path = path;
        }
    }
}
