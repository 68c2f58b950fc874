/*
 * ErrorMapper for sign-in that never asks for a retry.
 */
package app.config;

import bolts.Task;

/**
 * Retry rule of the "login" job: a sign-in is tried once, and its failure goes to the caller.
 */
public final class LoginScheduleOptions implements RetryHelper.ErrorMapper {
    /**
     * Stateless, so one shared instance serves every login job.
     */
    public static final LoginScheduleOptions INSTANCE = new LoginScheduleOptions();

    @Override
    public Task<Boolean> mapError(Throwable ex) {
        // Answering false for every error makes RetryHelper hand back the first failure unchanged.
        return Task.forResult(false);
    }
}
