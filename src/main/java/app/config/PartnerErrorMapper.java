/*
 * Error mapper for RetryHelper: it unwraps the root cause of a failure and returns a completed
 * task holding false when the cause is a PartnerApiException, and true for any other error.
 */
package app.config;

import app.core.vpn.errors.ApiError;

import common.util.helpers.Utils;

import com.anchorfree.sdk.exceptions.PartnerApiException;

public final class PartnerErrorMapper implements RetryHelper.ErrorMapper {
    public static final PartnerErrorMapper INSTANCE = new PartnerErrorMapper();

    @Override
    public final bolts.Task mapError(Throwable ex) {
        return bolts.Task.forResult(!(ApiError.unWrap(Utils.getRootCause(ex)) instanceof PartnerApiException));
    }
}
