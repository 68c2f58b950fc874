/*
 * Bundles the executor, context holder, preferences and Gson that the SDK's tasks share.
 */
package app.config;

import app.core.config.resources.ContextHolder;

import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The SDK's shared state: its executor, its preferences and the Gson that stores objects in them.
 */
public class SdkComponent {
    public final ExecutorService executor;
    public final ContextHolder contextHolder;
    public final Preferences preferences;
    /**
     * One Gson per component, shared by the tasks that store objects as JSON, such as
     * ClientInfoStoreTask.
     */
    public final Gson gson = new Gson();

    public SdkComponent(ExecutorService executor, ContextHolder contextHolder) {
        this.executor = executor;
        this.contextHolder = contextHolder;
        // The holder must already carry a context, because the preferences are opened from it
        // here.
        this.preferences = Preferences.from(contextHolder.context);
    }

    /**
     * The clients stored under "sdk:config:extra:client", read on the executor.
     */
    public Task<List<ClientInfo>> loadClients() {
        // ClientInfoListTask runs on executor; if it throws, the returned task is faulted.
        return Task.call(new ClientInfoListTask(this), executor);
    }

    /**
     * Nothing here keeps a copy of what the preferences hold, so there is nothing to read again.
     */
    public void refresh() {
    }
}
