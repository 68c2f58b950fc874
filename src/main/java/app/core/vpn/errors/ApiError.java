/*
 * A checked exception of the VPN layer; Utils.toApiError wraps other throwables in it, and unWrap
 * takes one layer off.
 */
package app.core.vpn.errors;

/**
 * Error reported by the VPN layer; it may wrap the failure that caused it.
 */
public class ApiError extends Exception {
    public ApiError(String message) {
        super(message);
    }

    public ApiError(Throwable cause) {
        super(cause);
    }

    /**
     * Returns the failure an ApiError wraps, or the throwable itself when it wraps none.
     */
    public static Throwable unWrap(Throwable throwable) {
        // Only one layer is peeled, so an ApiError that wraps another ApiError gives back the
        // inner ApiError.
        if (throwable instanceof ApiError && throwable.getCause() != null) {
            return throwable.getCause();
        }
        return throwable;
    }
}
