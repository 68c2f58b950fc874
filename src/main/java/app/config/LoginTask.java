package app.config;

import app.core.api.client.auth.Credentials;
import app.core.vpn.callbacks.ResultCallback;
import c.a.b.h_2;
import c.a.b.j_2;

/**
 * Continuation that schedules the "login" job and delivers its outcome to the callback on the
 * service executor. The incoming task is not read.
 */
public final class LoginTask implements h_2 {
    public final SessionService service;
    public final Credentials credentials;
    public final ResultCallback callback;

    @Override
    public final Object a(j_2 task) {
        return TaskScheduler.schedule("login", new LoginTaskFactory(this.service, this.credentials), LoginScheduleOptions.INSTANCE)
                .h(new ResultAdapter(this.callback), this.service.executor, null);
    }

    public LoginTask(SessionService service, Credentials credentials, ResultCallback callback) {
        this.service = service;
        this.credentials = credentials;
        this.callback = callback;
    }
}
