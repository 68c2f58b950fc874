/*
 * A callback-based contract that validates a session for a tag and reports through
 * ValidationCallback.
 */
package app.config;

public interface SessionValidator {
    void validate(String tag, boolean first, ValidationCallback callback);
}
