/*
 * A continuation that ignores its antecedent's outcome and starts a retried login with the stored
 * credentials. The retried task's outcome goes to ResultAdapter, which wraps the caller's callback
 * and runs on the service executor.
 */
package app.config;

import app.core.api.client.auth.Credentials;
import app.core.vpn.callbacks.ResultCallback;
import bolts.Continuation;
import bolts.Task;

public final class LoginTask implements Continuation {
    public final SessionService service;
    public final Credentials credentials;
    public final ResultCallback callback;

    @Override
    public final Object then(Task task) {
        // Retry timing comes from the shared LoginScheduleOptions instance, and the factory gets
        // both the service and the credentials.
        return RetryHelper.schedule("login", new LoginTaskFactory(this.service, this.credentials), LoginScheduleOptions.INSTANCE)
                .continueWith(new ResultAdapter(this.callback), this.service.executor);
    }

    public LoginTask(SessionService service, Credentials credentials, ResultCallback callback) {
        this.service = service;
        this.credentials = credentials;
        this.callback = callback;
    }
}
