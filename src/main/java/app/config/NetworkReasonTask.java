/*
 * A continuation that takes the SessionConfig produced by its antecedent, tags it with the reason
 * "a_network" and hands it back to the owning session manager.
 */
package app.config;

import app.core.vpn.callbacks.CompletionListener;
import bolts.Continuation;
import bolts.Task;
import com.anchorfree.sdk.SessionConfig;

public final class NetworkReasonTask implements Continuation {
    public final VpnAccessImpl.StateWatcher watcher;

    @Override
    public final Object then(Task task) {
        SessionConfig config = (SessionConfig) task.getResult();
        // Bolts returns null from getResult for a faulted or cancelled task, so those cases skip
        // the reapply as well as a null config.
        if (config != null) {
            config.updateReason("a_network");
            // The owner is reached through the watcher; completion and errors go to the default
            // listener and are not reported back.
            watcher.getOwner().sessionManager.applyConfig(config, CompletionListener.DEFAULT);
        }
        return null;
    }

    public NetworkReasonTask(VpnAccessImpl.StateWatcher watcher) {
        this.watcher = watcher;
    }
}
