package app.config;

/**
 * Told the outcome of a SessionValidator check; no caller tells it anything.
 */
public interface ValidationCallback {
}
