/*
 * Robolectric tests that build MainActivity against a local HTTP backend and check the anonymous
 * sign-in, the country list, the server chooser and the start of a session. Each test first calls
 * serve with the countries to offer, then builds the activity and waits until the app's background
 * work has reached the backend or filled countryNames. The @Before empties VpnAccess.instances and
 * starts the VPN layer again. The @After stops the backend. Every test must therefore call serve,
 * or stopBackend dereferences a null backend.
 */
package midafen.downloader.secureincognitobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static midafen.downloader.secureincognitobrowser.BrowserRun.find;
import static midafen.downloader.secureincognitobrowser.BrowserRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.config.Preferences;
import app.config.SdkRegistry;
import app.config.SessionManagerImpl;
import app.config.SessionService;
import app.config.VpnAccess;
import app.core.vpn.callbacks.CompletionListener;
import app.core.vpn.errors.ApiError;
import app.core.vpn.state.ServiceState;
import backend.VpnBackendServer;
import com.anchorfree.sdk.SessionConfig;

import java.util.Arrays;
import java.util.List;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VPN layer's start, sign-in and server list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VpnSignInTest {
    /**
     * Null until serve runs; one server per test, stopped in stopBackend.
     */
    private VpnBackendServer backend;

    @Before
    public void freshVpnAccess() {
        // VpnAccess.instances outlives the application of an earlier test in this JVM (one
        // application per process on a device): start the VPN layer again on an empty one.
        VpnAccess.instances.clear();
        ((MainApplication) RuntimeEnvironment.getApplication()).startVpn();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Listens on the port of R.string.vpn_base_url so the app's requests reach this backend.
     * URI.getPort gives -1 for a URL with no explicit port. The assertion fails early, with the
     * URL as its message, if the app would call anywhere but localhost.
     */
    private void serve(String... countries) throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.vpn_base_url);
        assertTrue(url, url.startsWith("http://localhost:"));
        backend = VpnBackendServer.forCountries(VpnBackendServer.portOf(url), countries);
        backend.start();
    }

    /**
     * Counts answered requests for exactly this path. backend.served keeps only the path, so query
     * strings such as access_token do not split the count.
     */
    private long served(String path) {
        return backend.served.stream().filter(path::equals).count();
    }


    /**
     * Opens the VPN options dialog and clicks its choose-server button. It then drains the main
     * looper so that anything the click posted runs before countryDialog is checked and returned.
     */
    private static Dialog chooseServer(MainActivity a) {
        MainActivity.showVpnOptionsDialog(a);
        a.activeDialog.findViewById(R.id.connect_choose_server).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.countryDialog.isShowing());
        return a.countryDialog;
    }

    @Test
    public void appStartsSignedInWithTheServerList() throws Exception {
        serve("us", "de", "jp");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign-in and the list request finish off the test thread, so the test waits for all
        // three names before asserting.
        waitFor(() -> a.countryNames.size() == 3);

        // The activity holds the very instance kept under this key, not another one.
        assertSame(VpnAccess.instances.get("[vpnAccess]"), a.vpnAccess);
        SessionService service = (SessionService) a.vpnAccess.getApi();
        // The engine's token must be one this backend's login handed out.
        assertTrue(backend.tokens.contains(service.engine.accessToken));
        assertEquals("anonymous", Preferences.from(a).getString("hydra_login_type", null));
        assertEquals(1, SdkRegistry.getInstance().stateListeners.size());
        // Codes keep the backend's order (a LinkedHashMap), and each maps to a display name, e.g.
        // de to Germany.
        assertEquals(Arrays.asList("us", "de", "jp"), a.countryCodes);
        assertEquals(Arrays.asList("United States", "Germany", "Japan"), a.countryNames);
        // The list is asked for once, and only once the sign-in has given a token.
        assertEquals(Arrays.asList("/user/login", "/user/countries"), backend.served);
    }

    @Test
    public void chooseServerListsTheCountriesWithFlags() throws Exception {
        serve("us", "de", "jp");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.countryNames.size() == 3);

        // The country list is found in the dialog's own window, not in the activity's.
        ListView list = find(chooseServer(a).getWindow().getDecorView(), ListView.class);
        List<String> names = Arrays.asList("United States", "Germany", "Japan");
        // de is expected to show flag_default while us and jp have drawables of their own, so the
        // fallback is checked too.
        int[] flags = {R.drawable.united_states, R.drawable.flag_default, R.drawable.japan};
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // A null convertView makes the adapter build a fresh row for each index.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names.get(i), ((TextView) row.findViewById(R.id.server_name)).getText().toString());
            ImageView flag = row.findViewById(R.id.flag_image);
            // Robolectric's shadow tells which resource the drawable was created from, which a
            // Drawable alone does not.
            assertEquals(names.get(i), flags[i], shadowOf(flag.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void noCountrySaysSoAndAsksAgain() throws Exception {
        // No countries, so the list request is answered with an empty list.
        serve();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on the request count, because countryNames never grows here.
        waitFor(() -> served("/user/countries") == 1);

        // With no names, opening the chooser shows the error message and asks the backend again;
        // the wait for two list requests proves the retry was sent.
        Dialog d = chooseServer(a);
        TextView message = d.findViewById(android.R.id.message);
        assertEquals("Something went wrong, please try again", message.getText().toString());
        waitFor(() -> served("/user/countries") == 2);
        assertTrue(a.countryNames.isEmpty());
    }

    /**
     * Records how a start or stop ended. completed stays null until a callback arrives, so the
     * tests wait for it to become non-null. onError writes error before completed, so a waiter
     * that sees false also sees the error.
     */
    private static class Outcome implements CompletionListener {
        volatile Boolean completed;
        volatile ApiError error;

        @Override
        public void onComplete() {
            completed = true;
        }

        @Override
        public void onError(ApiError error) {
            this.error = error;
            completed = false;
        }
    }

    /** A session starts on the server the backend gives for its country, and on none for another. */
    @Test
    public void sessionStartsOnTheCountrysServerOrFails() throws Exception {
        serve("us", "jp");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.countryNames.size() == 2);
        // The cast gives access to the manager's tunnel field.
        SessionManagerImpl manager = (SessionManagerImpl) a.vpnAccess.getSessionManager();

        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.country = "jp";
        builder.reason = "m_ui";
        Outcome started = new Outcome();
        manager.start(builder.build(), started);
        waitFor(() -> started.completed != null);
        assertEquals(true, started.completed);
        // forCountries names the jp server jp.vpn.localhost, so the tunnel got its address from
        // the backend's answer for jp.
        assertEquals("jp.vpn.localhost", manager.tunnel.server);
        assertEquals(ServiceState.CONNECTED, manager.tunnel.getState());
        // The started config is saved as JSON, and its text holds the country.
        assertTrue(Preferences.from(a).getString("sdk:config:last-start", "").contains("\"jp\""));

        // Stops before the second start; that outcome is not checked.
        manager.stop("m_ui", new Outcome());
        // de is not served, so the backend answers it with an empty country list and the start
        // must fail.
        builder.country = "de";
        Outcome failed = new Outcome();
        manager.start(builder.build(), failed);
        waitFor(() -> failed.completed != null);
        assertEquals(false, failed.completed);
        assertTrue(failed.error.getMessage(), failed.error.getMessage().contains("\"de\""));
        // The failed start leaves the tunnel IDLE.
        assertEquals(ServiceState.IDLE, manager.tunnel.getState());
    }
}
