/*
 * Retries Bolts jobs built by a TaskFactory, with the decision to retry made by an ErrorMapper.
 * Each attempt's continuation either returns that attempt's task or waits and recurses into the
 * next attempt. The caller gets one task whose outcome is the last attempt's.
 */
package app.config;

import app.vpn.logging.Logger;
import bolts.Task;

/**
 * Runs a named job, building it anew for each attempt. A failed attempt is tried again, after a
 * pause and at most ATTEMPTS times in all, while the job's ErrorMapper answers true for its error.
 */
public final class RetryHelper {
    /**
     * Counts the first try, so 3 means one try plus at most two retries.
     */
    static final int ATTEMPTS = 3;
    /**
     * A job that fails three times with retries allowed takes at least two seconds before its
     * error returns.
     */
    static final long PAUSE_MS = 1000;
    private static final Logger LOGGER = new Logger("RetryHelper");

    private RetryHelper() {
    }

    public interface TaskFactory {
        Task create();
    }

    public interface ErrorMapper {
        /**
         * Whether the job is worth trying again after ex.
         */
        Task<Boolean> mapError(Throwable ex);
    }

    public static Task schedule(String name, TaskFactory factory, ErrorMapper errorMapper) {
        // Attempts are numbered from 1.
        return attempt(name, factory, errorMapper, 1);
    }

    @SuppressWarnings("unchecked")
    private static Task<Object> attempt(String name, TaskFactory factory, ErrorMapper errorMapper, int attempt) {
        // A fresh task is built each time, since a finished Bolts task cannot run again.
        Task<Object> job = factory.create();
        return job.continueWithTask(task -> {
            // A success, a cancellation or the last allowed failure returns the attempt's own
            // task. For example, a third failed attempt returns its fault without asking the
            // mapper.
            if (!task.isFaulted() || attempt >= ATTEMPTS) {
                return task;
            }
            LOGGER.debug(name + " attempt " + attempt + " failed: " + task.getError());
            // If mapError itself faults, onSuccessTask passes that error on in place of the job's
            // error. True waits PAUSE_MS and then recurses with attempt + 1. False or null returns
            // the failed task.
            return errorMapper.mapError(task.getError()).onSuccessTask(retry -> Boolean.TRUE.equals(retry.getResult())
                    ? Task.delay(PAUSE_MS).continueWithTask(pause -> attempt(name, factory, errorMapper, attempt + 1))
                    : task);
        });
    }
}
