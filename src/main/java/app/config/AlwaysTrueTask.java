/*
 * A stateless continuation that ignores its antecedent task and yields Boolean.TRUE, shared
 * through one static instance.
 */
package app.config;

import bolts.Continuation;
import bolts.Task;

public final class AlwaysTrueTask implements Continuation {
    public static final AlwaysTrueTask INSTANCE = new AlwaysTrueTask();

    @Override
    public final Object then(Task task) {
        return Boolean.TRUE;
    }
}
