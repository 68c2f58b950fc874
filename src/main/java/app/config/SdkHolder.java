/*
 * Static slot for the process's SdkRegistry.
 */
package app.config;

/**
 * Holds the one SdkRegistry of the process, set by the application at start.
 */
public final class SdkHolder {
    /**
     * Null until assigned; nothing here sets or guards it.
     */
    public static SdkRegistry instance;

    private SdkHolder() {
    }
}
