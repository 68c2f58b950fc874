package app.config;

import android.content.Context;

import app.core.config.resources.ContextHolder;
import app.core.config.routing.RoutingRules;
import bolts.Task;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implementation of {@link SessionConfigProvider}. Clears the routing rules of the given
 * {@link SessionConfig} and adds a bypass rule for the first stored {@link ClientInfo}
 * whose bypass file exists and is not empty.
 */
public class SessionConfigTransformer implements SessionConfigProvider {

    @Override
    public SessionConfig applyConfig(Context context, SessionConfig sessionConfig) {
        try {
            SessionConfig.Builder builder = sessionConfig.edit();
            // Existing rules are dropped first, so the result holds at most one bypass rule.
            builder.rules.clear();
            Preferences preferences = Preferences.from(context);
            ContextHolder contextHolder = new ContextHolder(context);
            // A new executor and SdkComponent are built on every call.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            SdkComponent component = new SdkComponent(executorService, contextHolder);
            Task<List<ClientInfo>> clientsTask = component.loadClients();
            // The one task is already queued: the worker ends once it has run.
            executorService.shutdown();
            // Blocks until the clients load. An interrupt returns the original config with its
            // rules untouched.
            clientsTask.waitForCompletion();
            List<ClientInfo> clients = clientsTask.getResult();
            // A null list yields the config with every rule cleared.
            if (clients != null) {
                for (ClientInfo client : clients) {
                    BypassPathResolver resolver = new BypassPathResolver(preferences, client.getCarrierId(), "bpl");
                    String path = resolver.getPath();
                    File file = new File(path);
                    // Absent or empty bypass files are skipped. The first usable one wins and ends
                    // the loop.
                    if (file.exists() && file.length() > 0) {
                        RoutingRules.BypassRoute bypassRoute = new RoutingRules.BypassRoute("bypass", Collections.<String, Object>emptyMap(), file.getAbsolutePath());
                        builder.rules.add(bypassRoute);
                        break;
                    }
                }
            }
            return builder.build();
        } catch (InterruptedException ex) {
            return sessionConfig;
        }
    }
}
