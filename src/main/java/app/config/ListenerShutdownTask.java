package app.config;

import com.anchorfree.sdk.RemoteConfigLoader;

public final class ListenerShutdownTask implements c.a.b.h_2 {
    public static final ListenerShutdownTask INSTANCE = new ListenerShutdownTask();

    @Override
    public final Object a(c.a.b.j_2 task) {
        synchronized (RemoteConfigLoader.class) {
            for (RemoteConfigLoader.LoadListener listener : RemoteConfigLoader.loadListeners) {
                listener.onLoadFinished();
            }
        }
        return null;
    }
}
