package app.config;

public final class TaskAwaiter implements c.a.b.h_2 {
    public static final TaskAwaiter INSTANCE = new TaskAwaiter();

    /**
     * Propagates the exception from task.o() when task.s() is true; any other outcome maps to
     * Boolean.TRUE.
     */
    @Override
    public final Object a(c.a.b.j_2 task) throws Exception {
        if (task.s()) {
            throw task.o();
        }
        return Boolean.TRUE;
    }
}
