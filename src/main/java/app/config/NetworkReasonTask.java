package app.config;

import app.core.vpn.callbacks.CompletionListener;
import c.a.b.h_2;
import c.a.b.j_2;
import com.anchorfree.sdk.SessionConfig;

/**
 * Continuation that tags the session config from the previous task with the "a_network" reason and
 * reapplies it through the owner's session manager.
 */
public final class NetworkReasonTask implements h_2 {
    public final VpnAccessImpl.StateWatcher watcher;

    @Override
    public final Object a(j_2 task) {
        SessionConfig config = (SessionConfig) task.p();
        // A null config means there is nothing to reapply, so this step is skipped.
        if (config != null) {
            config.updateReason("a_network");
            watcher.getOwner().sessionManager.applyConfig(config, CompletionListener.DEFAULT);
        }
        return null;
    }

    public NetworkReasonTask(VpnAccessImpl.StateWatcher watcher) {
        this.watcher = watcher;
    }
}
