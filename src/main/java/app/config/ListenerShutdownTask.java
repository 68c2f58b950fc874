/*
 * Continuation that tells every registered RemoteConfigLoader load listener that loading finished,
 * whatever the outcome of the preceding task.
 */
package app.config;

import com.anchorfree.sdk.RemoteConfigLoader;

public final class ListenerShutdownTask implements bolts.Continuation {
    public static final ListenerShutdownTask INSTANCE = new ListenerShutdownTask();

    @Override
    public final Object then(bolts.Task task) {
        // Holds the RemoteConfigLoader class monitor while it walks the static listener list.
        synchronized (RemoteConfigLoader.class) {
            for (RemoteConfigLoader.LoadListener listener : RemoteConfigLoader.loadListeners) {
                listener.onLoadFinished();
            }
        }
        return null;
    }
}
