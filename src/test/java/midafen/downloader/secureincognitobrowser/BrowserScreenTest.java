/*
 * Exercises MainActivity end to end through the BrowserRun helpers. Each test starts a fresh
 * activity, drives the URL bar, buttons, sheets and dialogs, and checks visibility, loaded URLs,
 * started intents, toasts and the tab state. Tab bookkeeping lives in three parallel lists on the
 * activity (tabTitles, tabsUrlsList, tabsWebViewList), and the tab tests check that these stay in
 * step as tabs are added, switched and closed. No real page loads here, so a finished load is
 * simulated by calling the chrome client's onProgressChanged with 100.
 */
package midafen.downloader.secureincognitobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.Activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The browser screen: MainActivity with the app.list listeners it wires. */
@RunWith(RobolectricTestRunner.class)
public class BrowserScreenTest extends BrowserRun {

    @Test
    public void privacyDialogUntilAgreed() {
        MainActivity a = start();
        // On the first start the privacy dialog is showing, and disagreeing finishes the activity.
        dialog().findViewById(R.id.disagreebtn).performClick();
        assertTrue(a.isFinishing());

        // A second start shows the dialog again, since nothing has been agreed yet.
        a = start();
        Dialog d = dialog();
        d.findViewById(R.id.privacytext).performClick();
        // Tapping the policy text starts a VIEW intent for the policy URL resource while the same
        // dialog stays available for agreeing.
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(a.getString(R.string.privacy_policy_url), page.getDataString());
        d.findViewById(R.id.agreebtn).performClick();
        assertFalse(d.isShowing());

        // After the agreement, a third start must add no shown dialog, so the choice outlives the
        // activity instance.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void storagePermissionAskedWhenNotGranted() {
        MainActivity a = start();
        // With no storage permission granted, start both shows the toast and requests
        // WRITE_EXTERNAL_STORAGE.
        assertTrue(ShadowToast.showedToast("Please allow permission!"));
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // The toast record is cleared so that the next check sees only toasts from the second
        // start.
        ShadowToast.reset();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a = start();
        assertFalse(ShadowToast.showedToast("Please allow permission!"));
        assertNull(shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void domainOpensSearchOtherwise() {
        MainActivity a = start();
        send(a, "example.com");
        assertEquals("http://www.example.com", loaded(a));
        assertEquals(View.GONE, a.introText.getVisibility());
        assertEquals(View.VISIBLE, a.seekBar.getVisibility());

        // Each pair is input and expected load. A www host gets only the scheme, full URLs pass
        // through unchanged, and a plain word becomes a search URL.
        String[][] rules = {
                {"www.example.org", "http://www.example.org"},
                {"https://example.net/a", "https://example.net/a"},
                {"https://example.de/a", "https://example.de/a"},
                {"cats", "https://www.google.com/search?q=cats"}};
        for (String[] rule : rules) {
            a.urlEditText.setText(rule[0]);
            // The search button is expected to take the same path as the keyboard send action.
            a.findViewById(R.id.search_submit).performClick();
            assertEquals(rule[1], loaded(a));
        }

        WebView w = a.currentWebView;
        // canGoBack is set before progress reaches 100, so the arrow state read at completion has
        // back enabled. Forward stays disabled because canGoForward was never set.
        shadowOf(w).setCanGoBack(true);
        pageLoaded(a);
        assertEquals(View.GONE, a.seekBar.getVisibility());
        assertTrue(a.backArrow.isEnabled());
        assertFalse(a.nextArrow.isEnabled());
        // On completion, tab 0's title is taken from the loaded host, its URL is recorded, and the
        // same URL is copied into the bar.
        assertEquals("google", a.tabTitles.get(0));
        assertEquals("https://www.google.com/search?q=cats", a.tabsUrlsList.get(0));
        assertEquals(a.tabsUrlsList.get(0), a.urlEditText.getText().toString());
    }

    @Test
    public void backForwardAndExitQuestion() {
        MainActivity a = start();
        WebView w = a.currentWebView;
        // With two history entries the shadow sits at two.com, so back goes to one.com and forward
        // returns. onBackPressed also steps back while earlier history exists.
        shadowOf(w).pushEntryToHistory("http://www.one.com");
        shadowOf(w).pushEntryToHistory("http://www.two.com");
        a.backArrow.performClick();
        assertEquals("http://www.one.com", w.getUrl());
        a.nextArrow.performClick();
        assertEquals("http://www.two.com", w.getUrl());
        a.onBackPressed();
        assertEquals("http://www.one.com", w.getUrl());

        // At one.com there is no earlier entry, so the back press asks the exit question instead
        // of navigating.
        a.onBackPressed();
        AlertDialog exit = (AlertDialog) dialog();
        assertTrue(text(exit, "Are you sure to exit?") != null);
        // The negative button only dismisses the dialog. A fresh question answered with the
        // positive button then finishes the activity.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeShowsIntro() {
        MainActivity a = start();
        send(a, "example.com");
        // Home clears the bar, hides the WebView and shows the intro again, even after a page was
        // sent.
        a.findViewById(R.id.home_image).performClick();
        assertEquals("", a.urlEditText.getText().toString());
        assertEquals(View.GONE, a.currentWebView.getVisibility());
        assertEquals(View.VISIBLE, a.introText.getVisibility());
    }

    @Test
    public void fullscreenTogglesBars() {
        MainActivity a = start();
        FloatingActionButton fab = a.findViewById(R.id.fab_fullscreen);
        // Index 0 is the state after the first click (bars hidden, exit icon) and index 1 after
        // the second (bars shown, enter icon), so the loop checks a full round trip.
        int[] icons = {R.drawable.ic_fullscreen_exit_black_24dp, R.drawable.ic_fullscreen_black_24dp};
        int[] shown = {View.GONE, View.VISIBLE};
        for (int i = 0; i < 2; i++) {
            fab.performClick();
            assertEquals(shown[i], a.findViewById(R.id.main_home_linear_bottom).getVisibility());
            assertEquals(shown[i], a.findViewById(R.id.relative_top_search).getVisibility());
            assertEquals(icons[i], shadowOf(fab.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tabsSheet() {
        MainActivity a = start();
        ListView list = openTabs(a);
        // A fresh tab's row shows the title "Home".
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Home", ((TextView) row.findViewById(R.id.list_text_item)).getText().toString());
        // Adding a tab names it Home1, sets the counter to 2, closes the sheet and makes the new
        // WebView current.
        a.sheetDialog.findViewById(R.id.add_tab).performClick();
        assertEquals("Home1", a.tabTitles.get(1));
        assertEquals("2", a.tabNumberText.getText().toString());
        assertFalse(a.sheetDialog.isShowing());
        WebView second = a.currentWebView;
        send(a, "example.com");
        pageLoaded(a);
        // A load changes only the current tab's title: tab 0 keeps Home while the second becomes
        // example.
        assertEquals(Arrays.asList("Home", "example"), a.tabTitles);

        // Clicking row 0 switches to the first WebView and closes the sheet.
        openTabs(a).performItemClick(null, 0, 0);
        assertSame(a.tabsWebViewList.get(0), a.currentWebView);
        assertFalse(a.sheetDialog.isShowing());

        list = openTabs(a);
        // Closing row 1 removes both its WebView and its title.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tab_close).performClick();
        assertFalse(a.tabsWebViewList.contains(second));
        assertEquals(1, a.tabTitles.size());
        a.sheetDialog.findViewById(R.id.add_tab).performClick();
        list = openTabs(a);
        // Row 0 is closed while a newer tab exists. The survivor is then the only entry, so
        // loading example.org leaves exactly one URL in the list.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tab_close).performClick();
        send(a, "example.org");
        pageLoaded(a);
        assertEquals(Arrays.asList("http://www.example.org"), a.tabsUrlsList);
        a.sheetDialog.findViewById(R.id.add_tab).performClick();
        list = openTabs(a);
        // The tab just added is current; closing it makes tab 0 current and puts it first in
        // webViewContainer.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tab_close).performClick();
        assertSame(a.tabsWebViewList.get(0), a.currentWebView);
        assertSame(a.currentWebView, a.webViewContainer.getChildAt(0));
        // Closing the last remaining tab finishes the activity.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tab_close).performClick();
        assertTrue(a.isFinishing());
    }

    private static void pageLoaded(MainActivity a) {
        // Progress 100 is treated as a finished load, which triggers the title, URL and arrow
        // updates the tests check.
        shadowOf(a.currentWebView).getWebChromeClient().onProgressChanged(a.currentWebView, 100);
    }

    private static ListView openTabs(MainActivity a) {
        // Each call reopens the sheet, because adding a tab or switching to one dismisses it. The
        // helper asserts that the sheet is showing before returning its list.
        a.findViewById(R.id.tab_changer_relative).performClick();
        idle();
        assertTrue(a.sheetDialog.isShowing());
        return a.sheetDialog.findViewById(R.id.list_view_tabs);
    }

    @Test
    public void menuSheetOptions() {
        MainActivity a = start();
        a.urlEditText.setText("example.com");
        menu(a, R.id.reload_web);
        assertEquals("http://www.example.com", loaded(a));
        assertFalse(a.sheetDialog.isShowing());

        menu(a, R.id.settings);
        // Settings starts SettingActivity and dismisses the sheet.
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.sheetDialog.isShowing());
    }

    @Test
    public void copyUrl() {
        MainActivity a = start();
        a.urlEditText.setText("http://www.example.com");
        menu(a, R.id.copy_url);
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        // Copy puts the bar text on the clipboard as the first clip item and toasts "Copied". An
        // empty bar toasts "Empty URL" instead.
        assertEquals("http://www.example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertFalse(a.sheetDialog.isShowing());

        a.urlEditText.setText("");
        menu(a, R.id.copy_url);
        assertEquals("Empty URL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareUrl() {
        MainActivity a = start();
        a.urlEditText.setText("http://www.example.com");
        menu(a, R.id.share_url);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent, carrying the bar text, inside a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://www.example.com", share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(a.sheetDialog.isShowing());
    }

    @Test
    public void longPressImageAndLink() {
        MainActivity a = start();
        // After a tab is added and row 0 closed, one tab remains whose URL entry is empty. That
        // empty entry is the "" the last assertion expects.
        openTabs(a);
        a.sheetDialog.findViewById(R.id.add_tab).performClick();
        ListView list = openTabs(a);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tab_close).performClick();
        // A long press is simulated by setting the hit-test result and calling onCreateContextMenu
        // directly; the hit type decides which dialog appears.
        longPress(a, WebView.HitTestResult.IMAGE_TYPE, "http://www.example.com/cat.png");
        text(dialog(), "Download Image").performClick();
        // An absolute image URL enqueues a DownloadManager request for that URL. A bare name such
        // as cat.png is rejected with a toast.
        assertEquals("image saved.", ShadowToast.getTextOfLatestToast());
        DownloadManager.Request request = shadowOf(a.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals("http://www.example.com/cat.png", shadowOf(request).getUri().toString());
        longPress(a, WebView.HitTestResult.IMAGE_TYPE, "cat.png");
        text(dialog(), "Download Image").performClick();
        assertEquals("Invalid image url.", ShadowToast.getTextOfLatestToast());

        longPress(a, WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://www.example.org/");
        dialog().findViewById(R.id.webViewDialog_copy_url).performClick();
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        assertEquals("http://www.example.org/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        longPress(a, WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://www.example.org/");
        // Open in new tab adds a second tab, makes it current and loads the link there.
        dialog().findViewById(R.id.openInNewTabURL).performClick();
        assertEquals(2, a.tabTitles.size());
        assertSame(a.tabsWebViewList.get(1), a.currentWebView);
        assertEquals("http://www.example.org/", loaded(a));
        send(a, "example.net");
        pageLoaded(a);
        assertEquals(Arrays.asList("", "http://www.example.net"), a.tabsUrlsList);
    }

    private static void longPress(MainActivity a, int type, String extra) {
        WebView w = a.currentWebView;
        shadowOf(w).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        // The menu and menu-info arguments are null, so only the WebView and its hit-test result
        // feed the handler here.
        a.onCreateContextMenu(null, w, null);
    }

    @Test
    public void exitFromMenu() {
        MainActivity a = start();
        // Exit from the menu sheet finishes the activity directly, with no exit question.
        menu(a, R.id.exit);
        assertTrue(a.isFinishing());
    }
}
