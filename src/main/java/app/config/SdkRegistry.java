/*
 * Wires the SDK together on construction. It pulls shared services from the ServiceLocator,
 * creates the ConfigManager and publishes it to CredentialsContentProvider, and attaches listener
 * adapters to the remote VPN connection. It also installs the connectivity monitor and, in the
 * main process only, starts notification and config-file handling. The three listener lists it
 * owns are handed to those adapters. getInstance returns the instance held by SdkHolder and fails
 * at once if none is set.
 */
package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.di.ServiceLocator;
import app.config.listeners.ClientCallbackListener;
import app.config.listeners.DataListener;
import app.config.listeners.ServiceListener;
import app.vpn.CarrierStore;
import app.vpn.LogSink;
import app.vpn.credentials.ConfigManager;
import app.vpn.credentials.ConfigSource;
import app.vpn.logging.Logger;
import app.vpn.network.ConnectivityRegistry;

import common.util.helpers.Utils;

import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SdkRegistry {

    public static final Logger logger = new Logger("UnifiedSDK");

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared static single-thread executor, so any work submitted to it runs one task at a time in
     * submission order.
     */
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Handed to ServiceListener, together with eventBus and logger, when the adapters are attached
     * below.
     */
    public final List<app.core.vpn.callbacks.VpnStateListener> stateListeners = new ArrayList<>();
    public final List<app.vpn.callbacks.ClientListener> serviceListeners = new ArrayList<>();
    public final List<app.vpn.callbacks.DataChangeListener> dataListeners = new ArrayList<>();
    public final Context context;
    public final SdkComponent component;
    public final ConnectionHub connectionHub;
    public final EventBus eventBus;
    public final ConfigManager configManager;
    public final LogSink logSink;
    public final app.core.vpn.VpnController vpnController;

    public SdkRegistry(Context context) {

        this.context = context;

        // The same Preferences object feeds ConfigManager and LogSink.
        Preferences preferences = Preferences.from(context);
        this.component = ServiceLocator.getInstance().getInstance(SdkComponent.class);
        this.connectionHub = ServiceLocator.getInstance().getInstance(ConnectionHub.class);
        this.eventBus = ServiceLocator.getInstance().getInstance(EventBus.class);
        // connectionHub has to be resolved first, since the controller is built on its service.
        this.vpnController = new app.core.vpn.VpnController(connectionHub.service);

        com.google.gson.Gson gson = ServiceLocator.getInstance().getInstance(com.google.gson.Gson.class);
        AppInfoProvider appInfoProvider = ServiceLocator.getInstance().getInstance(AppInfoProvider.class);
        CarrierStore carrierStore = ServiceLocator.getInstance().getInstance(CarrierStore.class);
        ConfigSource configSource = ServiceLocator.getInstance().getInstance(ConfigSource.class);

        configManager = new ConfigManager(gson,
                preferences,
                component,
                appInfoProvider,
                eventBus,
                carrierStore,
                configSource);
        // notifyAll is legal only while holding the provider class monitor, and throws
        // IllegalMonitorStateException otherwise. It wakes any thread waiting on that monitor
        // after credentialsSource has been set.
        synchronized (CredentialsContentProvider.class) {
            CredentialsContentProvider.credentialsSource = configManager;
            CredentialsContentProvider.class.notifyAll();
        }

        // Each adapter is added to the matching listener collection on connectionHub.remoteVpn and
        // receives one of this registry's lists plus the logger.
        connectionHub.remoteVpn.serviceListeners.add(new ServiceListener(stateListeners, eventBus, logger));
        connectionHub.remoteVpn.clientListeners.add(new ClientCallbackListener(serviceListeners, logger));
        connectionHub.remoteVpn.dataListeners.add(new DataListener(dataListeners, logger));

        // ConnectivityCallback receives this registry, and the monitor is placed in the static
        // ConnectivityRegistry holder.
        ConnectivityRegistry.holder.monitor = new ConnectivityMonitor(context, component, eventBus, new ConnectivityCallback(this));

        // Notification and config-file handling run only in the main process; other processes skip
        // this block.
        if (Utils.isMainProcess(context)) {
            NotificationDefaults defaults = ServiceLocator.getInstance().getInstance(NotificationDefaults.class);
            NotificationFormatter formatter = ServiceLocator.getInstance().getInstance(NotificationFormatter.class);
            NotificationService notificationService = new NotificationService(defaults, formatter, eventBus, component, Executors.newSingleThreadExecutor());
            // The controller is not kept in a field; its constructor registers it on eventBus, and
            // that registration is how it receives events.
            new NotificationController(context, notificationService, eventBus, component);

            ConfigKeys configKeys = ServiceLocator.getInstance().getInstance(ConfigKeys.class);
            // Also built without being stored; the constructor receives eventBus along with gson,
            // configKeys, preferences and component.
            new ConfigFileUpdater(gson, configKeys, preferences, eventBus, component);
        }

        // LogSink is created last, so Logger.sink still holds its previous value while the steps
        // above run.
        logSink = new LogSink(gson, preferences);
        Logger.sink = logSink;
    }

    /**
     * Synchronized on SdkRegistry.class. requireNonNull throws NullPointerException when
     * SdkHolder.instance is unset, so a call made before setup fails immediately.
     */
    public static synchronized SdkRegistry getInstance() {
        return Objects.requireNonNull(SdkHolder.instance);
    }

    public static Context getContext() {
        return Objects.requireNonNull(getInstance().context);
    }
}
