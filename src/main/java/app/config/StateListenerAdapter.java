/*
 * Adapts a VpnStateListener to the ResultCallback shape, so a state query can feed a listener:
 * results become vpnStateChanged calls and errors become vpnError calls.
 */
package app.config;

import app.core.vpn.callbacks.ResultCallback;
import app.core.vpn.callbacks.VpnStateListener;
import app.core.vpn.errors.ApiError;
import app.core.vpn.state.ServiceState;

public class StateListenerAdapter implements ResultCallback {
    public final VpnStateListener delegate;

    public StateListenerAdapter(VpnStateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(Object result) {
        // A result that is not a ServiceState throws ClassCastException here.
        ServiceState state = (ServiceState) result;
        delegate.vpnStateChanged(state);
    }

    @Override
    public void onError(ApiError error) {
        delegate.vpnError(error);
    }
}
