/*
 * Static helpers that the browser tests inherit. start builds a fully set-up MainActivity, and the
 * other helpers type, tap and search views the way a user would, then read what the current
 * WebView's shadow last loaded. Each click is followed by idle, because work posted to the paused
 * main looper, such as showing a sheet, runs only when that looper is drained.
 */
package midafen.downloader.secureincognitobrowser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Starts the browser as the launcher does and drives it the way a user does. */
abstract class BrowserRun {
    static MainActivity start() {
        // setup() runs create through resume and makes the window visible; idle then runs whatever
        // that posted, such as the first dialog.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        // Returns the last dialog shown in this test, even if it was already dismissed, so callers
        // check isShowing themselves.
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the URL bar and sends it from the keyboard. */
    static void send(MainActivity a, String text) {
        a.urlEditText.setText(text);
        shadowOf(a).setCurrentFocus(a.urlEditText);
        a.urlEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Opens the menu sheet and taps one of its options. */
    static void menu(MainActivity a, int option) {
        a.findViewById(R.id.menu_image).performClick();
        idle();
        // The option is looked up only after the click and idle, so it comes from the sheet that
        // click showed.
        a.sheetDialog.findViewById(option).performClick();
        idle();
    }

    static String loaded(MainActivity a) {
        return shadowOf(a.currentWebView).getLastLoadedUrl();
    }

    /** The view in the dialog that shows this text. */
    static View text(Dialog d, String s) {
        return find(d.getWindow().getDecorView(), s);
    }

    private static View find(View v, String s) {
        // The search is depth-first with the parent before its children. Only an exact full-text
        // match counts, and null means no view matched.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each 100 ms sleep, so one that already holds costs no
        // wait. After 100 rounds the final assert fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The first view of this type in the tree under v. */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
