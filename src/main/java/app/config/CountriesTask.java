/*
 * A continuation that ignores its antecedent's outcome and, once it runs, starts a retried
 * countries request through RetryHelper. The scheduled task's outcome is passed to ResultAdapter,
 * which wraps the caller's callback and runs on the service executor.
 */
package app.config;

import app.core.api.client.models.CountriesRequest;
import app.core.vpn.callbacks.ResultCallback;
import bolts.Continuation;
import bolts.Task;

public final class CountriesTask implements Continuation {
    public final SessionService service;
    public final CountriesRequest request;
    public final ResultCallback callback;

    @Override
    public final Object then(Task task) {
        // The factory gets the service, the "user/countries" path and the request, while retry
        // timing comes from the static options shared by SessionService.
        return RetryHelper.schedule("countries", new CountriesTaskFactory(this.service, "user/countries", this.request, "countries"), SessionService.COUNTRIES_SCHEDULE_OPTIONS)
                .continueWith(new ResultAdapter(this.callback), this.service.executor);
    }

    public CountriesTask(SessionService service, CountriesRequest countriesRequest, ResultCallback callback) {
        this.service = service;
        this.request = countriesRequest;
        this.callback = callback;
    }
}
