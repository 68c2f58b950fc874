package app.core.vpn.state.params;

/**
 * Parameters a VPN session was started with (StartParamsCallbackTask hands them on); no caller reads
 * any of them.
 */
public class StartParams {
}
