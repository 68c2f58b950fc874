package app.extras.config;

/**
 * A patch to the VPN config, stored as JSON by MiddleConfigPatchTask; no caller reads any of its
 * values.
 */
public class ConfigPatcher {
}
