// Google Mobile Ads stand-in: the interstitial ad; it loads on request and, when shown, reports closed at once.
package c.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class m {
    private boolean loaded;
    private c_2 listener;

    public m(Context context) {
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** loadAd */
    public void b(e_2 request) {
        loaded = true;
    }

    /** setAdListener */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** show: a loaded ad is used up and closes right away, on the main thread, to the listener then set. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.e();
                }
            }
        });
    }
}
