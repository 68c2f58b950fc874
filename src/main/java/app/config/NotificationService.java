/*
 * Builds NotificationData for a state, taking the title from the stored config when there is one
 * and everything else from the defaults and the formatter.
 */
package app.config;

import app.core.vpn.state.ServiceState;

import com.anchorfree.sdk.NotificationConfig;

import java.util.concurrent.Executor;

/**
 * Makes the data of the VPN status notification from the defaults, the formatter and the stored
 * NotificationConfig.
 */
public class NotificationService {
    public final NotificationDefaults defaults;
    public final NotificationFormatter formatter;

    public NotificationService(NotificationDefaults defaults, NotificationFormatter formatter, EventBus eventBus, SdkComponent component, Executor executor) {
        this.defaults = defaults;
        this.formatter = formatter;
    }

    /**
     * config is null while none is stored.
     */
    public NotificationController.NotificationData createData(ServiceState state, NotificationConfig config) {
        // Only the title can come from the config. For example, a null config with CONNECTING
        // gives the app label and "Connecting".
        CharSequence title = config != null ? config.title : defaults.title;
        // A new data object is built on every call; nothing is cached between states.
        return new NotificationController.NotificationData(title, formatter.format(state), defaults.smallIcon, defaults.channelId, null, null);
    }
}
