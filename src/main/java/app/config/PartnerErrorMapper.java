package app.config;

import app.vpn.exceptions.ApiError;

import base.helpers.common.Utils;

import com.anchorfree.sdk.exceptions.PartnerApiException;

public final class PartnerErrorMapper implements RetryHelper.ErrorMapper {
    public static final PartnerErrorMapper INSTANCE = new PartnerErrorMapper();

    /**
     * Passes false when the unwrapped root cause is a PartnerApiException, and true for every
     * other failure.
     */
    @Override
    public final c.a.b.j_2 mapError(Throwable ex) {
        return c.a.b.j_2.n(java.lang.Boolean.valueOf(ApiError.unWrap(Utils.getRootCause(ex)) instanceof PartnerApiException ? false : true));
    }
}
