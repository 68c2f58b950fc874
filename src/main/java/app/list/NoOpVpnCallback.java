package app.list;

import c.a.i.i.b_2;
import c.a.i.j.k;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

/**
 * Ignores both success and error. The activity argument is not kept.
 */
public class NoOpVpnCallback implements b_2 {
    public NoOpVpnCallback(MainActivity activity) {
    }

    @Override
    public void b() {
        // No-op
    }

    @Override
    public void a(k error) {
        // No-op
    }
}
