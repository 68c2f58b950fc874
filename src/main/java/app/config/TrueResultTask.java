package app.config;

import c.a.b.h_2;
import c.a.b.j_2;

/**
 * Stateless continuation that returns Boolean.TRUE for any incoming task. Share INSTANCE.
 */
public final class TrueResultTask implements h_2 {
    public static final TrueResultTask INSTANCE;

    @Override
    public final Object a(j_2 task) {
        return Boolean.valueOf(true);
    }

    static {
        INSTANCE = new TrueResultTask();
    }
}
