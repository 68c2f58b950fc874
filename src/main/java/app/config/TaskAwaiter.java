package app.config;

public final class TaskAwaiter implements bolts.Continuation {
    public static final TaskAwaiter INSTANCE = new TaskAwaiter();

    /**
     * Propagates the exception from task.getError() when task.isFaulted() is true; any other
     * outcome maps to Boolean.TRUE.
     */
    @Override
    public final Object then(bolts.Task task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        return Boolean.TRUE;
    }
}
