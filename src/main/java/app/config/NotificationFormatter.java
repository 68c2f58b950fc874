/*
 * Maps a VPN state to a fixed English status line.
 */
package app.config;

import android.content.Context;

import app.core.vpn.state.ServiceState;

/**
 * The status notification's text for a VPN state.
 */
public class NotificationFormatter {
    public NotificationFormatter(Context context) {
    }

    public CharSequence format(ServiceState state) {
        // For example, CONNECTING gives "Connecting".
        switch (state) {
            case CONNECTED:
                return "Connected";
            case CONNECTING:
                return "Connecting";
            // Every other state, IDLE included, reads "Not connected".
            default:
                return "Not connected";
        }
    }
}
