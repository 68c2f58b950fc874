/*
 * Runs MainActivity against a freshly started VPN layer and a local backend with three countries.
 * It drives connecting, stopping, changing country and losing networks, and checks the tunnel
 * service's state, server and reason, the VPN icon and the status notification. Setup must run in
 * order: the registry is cleared and the VPN restarted, consent is faked, and the backend starts
 * before the activity so that waitFor sees all three countries. Only then are the tunnel and event
 * bus read from SdkRegistry. Each StateParcel on the bus is appended to states, a copy-on-write
 * list so that tests can read or clear it while events are still being added.
 */
package midafen.downloader.secureincognitobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static midafen.downloader.secureincognitobrowser.BrowserRun.find;
import static midafen.downloader.secureincognitobrowser.BrowserRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.widget.ListView;

import app.config.NotificationPublishStep;
import app.config.SdkRegistry;
import app.config.StateParcel;
import app.config.VpnAccess;
import app.config.VpnFacade;
import app.core.vpn.state.ServiceState;
import app.vpn.tunnel.TunnelService;
import backend.VpnBackendServer;
import com.google.android.gms.ads.AdRequest;
import com.anchorfree.sdk.NotificationConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** Connecting, choosing a country, stopping, reconnecting and the status notification. */
@RunWith(RobolectricTestRunner.class)
public class VpnSessionTest {
    private VpnBackendServer backend;
    private MainActivity a;
    private TunnelService tunnel;
    private NotificationManager notifications;
    private final List<ServiceState> states = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        // VpnAccess.instances outlives an earlier test's application: start the VPN layer anew.
        VpnAccess.instances.clear();
        ((MainApplication) RuntimeEnvironment.getApplication()).startVpn();
        ShadowVpnService.setPrepareResult(null); // VPN consent given (Robolectric's default is not)
        String url = RuntimeEnvironment.getApplication().getString(R.string.vpn_base_url);
        // The backend listens on the port named in the app's VPN base URL.
        backend = VpnBackendServer.forCountries(VpnBackendServer.portOf(url), "us", "de", "jp");
        backend.start();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three names means the backend's country list has reached the activity.
        waitFor(() -> a.countryNames.size() == 3);
        tunnel = SdkRegistry.getInstance().connectionHub.service;
        notifications = a.getSystemService(NotificationManager.class);
        SdkRegistry.getInstance().eventBus.register(e -> {
            if (e instanceof StateParcel) {
                states.add(((StateParcel) e).state);
            }
        });
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The icon is compared by resource id: onvpn while connected and offvpn while idle.
     */
    private int icon() {
        return shadowOf(a.vpn_image.getDrawable()).getCreatedFromResId();
    }

    /** The VPN button, with an interstitial loaded (shown, closed at once), so no 5 s wait. */
    private void vpnButton() {
        MainApplication.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        a.vpn_image.performClick();
        idle();
    }

    private void menuVpn() {
        a.findViewById(R.id.menu_image).performClick();
        idle();
        a.sheetDialog.findViewById(R.id.vpn_enable).performClick();
        idle();
    }

    private void connected(String server, String reason) throws InterruptedException {
        // Both the tunnel state and the icon must agree, so the wait covers the UI update too. The
        // reason is m_ui for user-started connections and a_network when a session is restored
        // after the network returns.
        waitFor(() -> tunnel.getState() == ServiceState.CONNECTED && icon() == R.drawable.onvpn);
        assertEquals(server, tunnel.server);
        assertEquals(reason, tunnel.reason);
        assertTrue(a.vpnConnected);
    }

    private void idleNow() throws InterruptedException {
        waitFor(() -> tunnel.getState() == ServiceState.IDLE && icon() == R.drawable.offvpn);
        assertFalse(a.vpnConnected);
    }

    private static void network(boolean up, int id) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(id);
        // A copy is iterated, so callbacks that register or unregister during the loop cannot
        // disturb it.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (up) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }

    private String shown(String extra) {
        Notification n = shadowOf(notifications).getNotification(NotificationPublishStep.NOTIFICATION_ID);
        // Returns null when no notification has that id; otherwise the extra's text, which is
        // "null" when the extra is absent.
        return n == null ? null : String.valueOf(n.extras.getCharSequence(extra));
    }

    @Test
    public void connectOptimalTurnsTheIconOn() throws Exception {
        vpnButton();
        // Connect optimal reaches us, the first country, and closes the options dialog.
        a.activeDialog.findViewById(R.id.connect_optimal).performClick();
        connected("us.vpn.localhost", "m_ui");
        assertFalse(a.activeDialog.isShowing());
    }

    @Test
    public void choosingACountryRestartsTheSessionThere() throws Exception {
        MainActivity.connectVpn(a);
        connected("us.vpn.localhost", "m_ui");
        // Earlier events are cleared so that only the country switch is checked.
        states.clear();
        MainActivity.showVpnOptionsDialog(a);
        a.activeDialog.findViewById(R.id.connect_choose_server).performClick();
        idle();
        ListView list = find(a.countryDialog.getWindow().getDecorView(), ListView.class);
        // Row 2 is jp, the third country. The states run IDLE, CONNECTING, CONNECTED, so the
        // session is stopped and started again rather than moved in place.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        connected("jp.vpn.localhost", "m_ui");
        assertFalse(a.countryDialog.isShowing());
        assertEquals(Arrays.asList(ServiceState.IDLE, ServiceState.CONNECTING, ServiceState.CONNECTED), states);
    }

    @Test
    public void vpnButtonWhileConnectedStops() throws Exception {
        MainActivity.connectVpn(a);
        connected("us.vpn.localhost", "m_ui");
        // While connected, the VPN button stops the tunnel instead of offering the options.
        vpnButton();
        idleNow();
    }

    @Test
    public void menuVpnConnectsThenStops() throws Exception {
        menuVpn();
        connected("us.vpn.localhost", "m_ui");
        assertFalse(a.sheetDialog.isShowing());
        menuVpn();
        idleNow();
    }

    @Test
    public void withoutConsentTheRequestRuns() throws Exception {
        // When prepare returns an intent, consent is missing: a toast is shown, that intent is
        // started from the application, and the tunnel stays IDLE.
        Intent consent = new Intent("android.net.vpn.PREPARE");
        ShadowVpnService.setPrepareResult(consent);
        menuVpn();
        assertEquals("VPN Permissions Not Granted", ShadowToast.getTextOfLatestToast());
        assertEquals(consent.getAction(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertEquals(ServiceState.IDLE, tunnel.getState());
    }

    @Test
    public void networkBackReappliesTheDroppedSessionButNotAStoppedOne() throws Exception {
        // Network 1 comes up before connecting, so there is a network to lose later.
        network(true, 1);
        MainActivity.connectVpn(a);
        connected("us.vpn.localhost", "m_ui");
        network(false, 1);
        idleNow();
        // When the network returns, the dropped session reconnects to the same server with reason
        // a_network.
        network(true, 1);
        connected("us.vpn.localhost", "a_network");

        a.stopVpn();
        idleNow();
        network(false, 1);
        network(true, 1);
        // A session stopped on purpose must not come back: after 500 ms and a looper pass the
        // tunnel is still IDLE.
        Thread.sleep(500);
        idle();
        assertEquals(ServiceState.IDLE, tunnel.getState());
    }

    @Test
    public void eachStateRepublishesTheNotification() throws Exception {
        MainActivity.connectVpn(a);
        // The notification text follows the state, "Connected" and then "Not connected", and its
        // title defaults to the app name.
        waitFor(() -> "Connected".equals(shown(Notification.EXTRA_TEXT)));
        assertEquals(a.getString(R.string.app_name), shown(Notification.EXTRA_TITLE));
        a.stopVpn();
        waitFor(() -> "Not connected".equals(shown(Notification.EXTRA_TEXT)));
    }

    @Test
    public void facadeSetsTheProtocolAndTheNotificationConfig() throws Exception {
        // The controller stores protocol 2 at once; the tunnel picks it up only later, hence the
        // wait.
        VpnFacade.setVpnProtocol(2);
        assertEquals(2, SdkRegistry.getInstance().vpnController.protocol);
        waitFor(() -> tunnel.protocol == 2);

        // A new notification config changes the title even while disconnected, and the title
        // survives the connect that follows.
        VpnFacade.updateNotificationConfig(new NotificationConfig("Private VPN"));
        waitFor(() -> "Private VPN".equals(shown(Notification.EXTRA_TITLE)));
        MainActivity.connectVpn(a);
        waitFor(() -> "Connected".equals(shown(Notification.EXTRA_TEXT)));
        assertEquals("Private VPN", shown(Notification.EXTRA_TITLE));
    }

    /** The tunnel goes down only when the last network does. */
    @Test
    public void losingOneOfTwoNetworksKeepsTheSession() throws Exception {
        network(true, 1);
        network(true, 2);
        MainActivity.connectVpn(a);
        connected("us.vpn.localhost", "m_ui");
        // Network 2 is still up, so the tunnel stays CONNECTED. Losing that last network idles it.
        network(false, 1);
        assertEquals(ServiceState.CONNECTED, tunnel.getState());
        network(false, 2);
        idleNow();
    }

}
