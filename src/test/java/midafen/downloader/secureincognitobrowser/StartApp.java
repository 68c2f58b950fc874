/*
 * Runs the app once under Robolectric with native graphics, against a local VPN backend serving
 * three countries, and reports what a user would see. It prints the loaded servers, the visible
 * texts and named images of the screen and of any open dialog, and writes a PNG screenshot under
 * target. The backend starts before the activity so that the country list can load, and it is
 * stopped in finally even when a step fails.
 */
package midafen.downloader.secureincognitobrowser;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import backend.VpnBackendServer;
import java.io.FileOutputStream;
import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app (README: mvn -q test -Dtest=StartApp); not part of mvn test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    String url = app.getString(R.string.vpn_base_url);
    // The backend listens on the port taken from the app's configured VPN base URL, so the app
    // reaches it without further setup.
    VpnBackendServer backend = VpnBackendServer.forCountries(VpnBackendServer.portOf(url), "us", "de", "jp");
    backend.start();
    try {
      MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
      // Waits at most 50 rounds of 100 ms (about 5 s) for the country list. A list still empty
      // after that is printed, not failed.
      for (int i = 0; i < 50 && a.countryNames.isEmpty(); i++) {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
      }
      System.out.println(app.getClass().getSimpleName() + ", " + a.getClass().getSimpleName() + "; VPN backend stand-in at " + url + ", servers " + a.countryNames);
      print(a.getWindow().getDecorView(), "screen: ");
      Dialog d = ShadowDialog.getLatestDialog();
      if (d != null && d.isShowing()) print(d.getWindow().getDecorView(), "dialog: ");
      Bitmap b = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
      try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("screenshot: target/start-screen.png");
    } finally {
      backend.stop();
    }
  }

  /** Prints the visible texts and image buttons, in layout order. */
  static void print(View v, String where) {
    // A hidden view is skipped together with its whole subtree. Views with an id of 0 or below
    // have no resource name and print a blank id.
    if (v.getVisibility() != View.VISIBLE) return;
    String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
    if (v instanceof TextView) System.out.println(where + "text " + id + " \"" + ((TextView) v).getText() + "\"");
    else if (v instanceof ImageView && !id.isEmpty()) System.out.println(where + "image " + id);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), where);
    }
  }
}
