package app.config;

import c.a.b.h_2;
import c.a.b.j_2;

/**
 * Stateless continuation that yields Boolean.TRUE for any incoming task. Share INSTANCE.
 */
public final class AlwaysTrueTask implements h_2 {
    public static final AlwaysTrueTask INSTANCE;

    @Override
    public final Object a(j_2 task) {
        return Boolean.valueOf(true);
    }

    static {
        INSTANCE = new AlwaysTrueTask();
    }
}
