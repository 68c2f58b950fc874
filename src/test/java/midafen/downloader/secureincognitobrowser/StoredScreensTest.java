/*
 * Tests the bookmarks, downloads and settings screens and the ads that gate them, all fed from a
 * store that outlives a single activity. The n field, a nanosecond stamp taken per test instance,
 * goes into every URL so that entries left by earlier tests never match. The helpers add bookmarks
 * through the dialog, follow links through the WebView client and open screens fully set up. The
 * download tests register pdf and zip mappings first so that MimeTypeMap knows those extensions
 * under Robolectric.
 */
package midafen.downloader.secureincognitobrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import androidx.core.content.FileProvider;

import java.io.File;

import midafen.downloader.secureincognitobrowser.Activities.BookmarkActivity;
import midafen.downloader.secureincognitobrowser.Activities.DownloadActivity;
import midafen.downloader.secureincognitobrowser.Activities.MainActivity;
import midafen.downloader.secureincognitobrowser.Activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Bookmarks, downloads and settings screens, the store behind them and the ads before them. */
@RunWith(RobolectricTestRunner.class)
public class StoredScreensTest extends BrowserRun {
    // The store lives as long as the process: each test uses addresses of its own.
    private final long n = System.nanoTime();

    private static void bookmark(MainActivity a, String url) {
        a.urlEditText.setText(url);
        a.findViewById(R.id.add_to_bookmark).performClick();
        Dialog d = dialog();
        // The bookmark dialog is prefilled with the bar's URL, and submitting closes it whether
        // the URL was new or already stored.
        assertEquals(url, ((EditText) d.findViewById(R.id.url_bookmark_edit)).getText().toString());
        d.findViewById(R.id.add_to_bookmark_submit).performClick();
        assertFalse(d.isShowing());
    }

    private static WebView browse(MainActivity a) {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("zip", "application/zip");
        send(a, "example.com");
        return a.currentWebView;
    }

    private static boolean followLink(MainActivity a, String url) {
        WebView w = a.currentWebView;
        return shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    @Test
    public void addBookmarkOnceOnly() {
        MainActivity a = start();
        // An empty bar gives a toast rather than the bookmark dialog.
        a.urlEditText.setText("");
        a.findViewById(R.id.add_to_bookmark).performClick();
        assertEquals("Empty url!", ShadowToast.getTextOfLatestToast());

        String url = "http://www.b" + n + ".com/";
        bookmark(a, url);
        assertEquals("Added to Bookmarks!", ShadowToast.getTextOfLatestToast());
        // Adding the same URL a second time is refused with "Bookmark exists!".
        bookmark(a, url);
        assertEquals("Bookmark exists!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksScreenDeleteAndOpen() {
        MainActivity a = start();
        String keep = "http://www.keep" + n + ".com/";
        String drop = "http://www.drop" + n + ".com/";
        bookmark(a, keep);
        bookmark(a, drop);

        menu(a, R.id.bookmarks);
        // The bookmarks option starts BookmarkActivity for a result. The same intent is used to
        // build that screen and later to hand its result back.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        BookmarkActivity b = Robolectric.buildActivity(BookmarkActivity.class, request).setup().get();
        ListView list = b.findViewById(R.id.bookmark_list);
        // Rows are found by the URL's index in bookmarkUrls, because bookmarks from other tests
        // also appear in the list.
        list.getAdapter().getView(b.bookmarkUrls.indexOf(drop), null, list).findViewById(R.id.bookmark_delete_btn).performClick();
        assertFalse(b.bookmarkUrls.contains(drop));
        assertEquals(b.bookmarkUrls.size(), list.getAdapter().getCount());
        // A freshly opened screen no longer lists the deleted URL, so deletion reached the store
        // and not just this adapter.
        assertFalse(open(BookmarkActivity.class).bookmarkUrls.contains(drop));

        list.performItemClick(null, b.bookmarkUrls.indexOf(keep), 0);
        idle();
        assertTrue(b.isFinishing());
        // The result set by the finished screen is delivered by hand, and the main activity then
        // loads the chosen URL.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(b).getResultIntent());
        assertEquals(keep, loaded(a));
    }

    /** Takes a few milliseconds over the download's description, as a slow device may. */
    @Implements(DownloadManager.Request.class)
    public static class SlowRequest extends ShadowDownloadManager.ShadowRequest {
        @RealObject DownloadManager.Request request;

        @Implementation
        protected DownloadManager.Request setDescription(CharSequence description) throws InterruptedException {
            Thread.sleep(5);
            // @Direct calls the framework's own setDescription rather than going back through this
            // shadow, which would recurse.
            return reflector(RequestReflector.class, request).setDescription(description);
        }

        @ForType(DownloadManager.Request.class)
        interface RequestReflector {
            @Direct
            DownloadManager.Request setDescription(CharSequence description);
        }
    }

    @Test
    @Config(shadows = SlowRequest.class)
    public void fileLinksAreDownloaded() {
        MainActivity a = start();
        browse(a);
        String pdf = "http://www.example.com/" + n + ".pdf";
        // A file link returns false and enqueues a download. An ordinary page returns true, and
        // the client loads it itself, as the last check shows.
        assertFalse(followLink(a, pdf));
        assertEquals("Downloading started!", ShadowToast.getTextOfLatestToast());
        DownloadManager.Request request = shadowOf(a.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals(pdf, shadowOf(request).getUri().toString());
        File saved = new File(shadowOf(request).getDestination().getPath());
        // Files go to a folder named after the app under external storage, with a digits-only name
        // plus the link's extension, for example 1234.pdf.
        assertEquals(new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name)), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d+\\.pdf"));

        DownloadActivity d = open(DownloadActivity.class);
        int i = d.downloadUrls.indexOf(pdf);
        // downloadTitles and downloadUrls run in parallel, so the same index pairs a URL with its
        // saved file name.
        assertEquals(saved.getName(), d.downloadTitles.get(i));
        // The query string does not affect the extension: q…zip?v=1.2 is saved as digits followed
        // by .zip.
        assertFalse(followLink(a, "http://www.example.com/q" + n + ".zip?v=1.2"));
        request = shadowOf(a.getSystemService(DownloadManager.class)).getRequest(1);
        assertTrue(new File(shadowOf(request).getDestination().getPath()).getName().matches("\\d+\\.zip"));

        assertTrue(followLink(a, "http://www.example.com/page"));
        assertEquals("http://www.example.com/page", loaded(a));
    }

    @Test
    public void downloadsScreenDeleteAndOpenFolder() {
        MainActivity a = start();
        browse(a);
        String keep = "http://www.example.com/k" + n + ".pdf";
        String drop = "http://www.example.com/d" + n + ".zip";
        followLink(a, keep);
        followLink(a, drop);

        DownloadActivity d = open(DownloadActivity.class);
        ListView list = d.findViewById(R.id.download_list);
        // Delete is found by the row's index in downloadUrls, because earlier tests' downloads are
        // in the same list.
        list.getAdapter().getView(d.downloadUrls.indexOf(drop), null, list).findViewById(R.id.bookmark_delete_btn).performClick();
        assertFalse(d.downloadUrls.contains(drop));
        assertFalse(open(DownloadActivity.class).downloadUrls.contains(drop));

        list.performItemClick(null, d.downloadUrls.indexOf(keep), 0);
        idle();
        // Opening a row leaves d.delegate not showing and starts a chooser. That chooser wraps an
        // intent whose data is the FileProvider URI for downloadDir under the package name plus
        // ".provider".
        assertFalse(d.delegate.isShowing());
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent folder = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FileProvider.getUriForFile(d, d.getPackageName() + ".provider", d.downloadDir), folder.getData());

        // Once downloadDir is gone, the same row click shows an error toast instead.
        assertTrue(d.downloadDir.delete());
        list.performItemClick(null, d.downloadUrls.indexOf(keep), 0);
        idle();
        assertEquals("File is deleted or corrupted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void javascriptSetting() {
        // JavaScript starts enabled. One toggle is seen both by WebViews from later activities and
        // by a newly opened settings screen, so the choice is stored rather than held by one
        // screen.
        assertTrue(browse(start()).getSettings().getJavaScriptEnabled());

        Switch javascript = open(SettingActivity.class).findViewById(R.id.javascript_switch);
        assertTrue(javascript.isChecked());
        javascript.performClick();

        assertFalse(browse(start()).getSettings().getJavaScriptEnabled());
        assertFalse(((Switch) open(SettingActivity.class).findViewById(R.id.javascript_switch)).isChecked());
    }

    @Test
    public void interstitialBeforeDownloadsBookmarksAndVpn() throws Exception {
        final MainActivity a = start();
        // Cleared so that the checks below see only activities started after the ad has been used
        // up.
        shadowOf(a).clearNextStartedActivities();
        // Showing the interstitial consumes it, and isLoaded turns false. Downloads then starts
        // nothing at first, and DownloadActivity appears only later, within waitFor's limit.
        MainApplication.interstitialAd.show();
        idle();
        assertFalse(MainApplication.interstitialAd.isLoaded());
        menu(a, R.id.downloads);
        assertNull(shadowOf(a).peekNextStartedActivity());
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(DownloadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // By now an ad has loaded again, so bookmarks opens at once and the VPN button shows its
        // options dialog right after idle.
        assertTrue(MainApplication.interstitialAd.isLoaded());
        menu(a, R.id.bookmarks);
        assertEquals(BookmarkActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.vpn_image.performClick();
        idle();
        assertNotNull(dialog().findViewById(R.id.connect_optimal));
    }

    @Test
    public void appOpenAdRequestedAtStart() {
        start();
        AppOpenManager manager = MainApplication.appOpenManager;
        // The load callback points back at the manager that made it, and an ad was loaded during
        // start.
        assertSame(manager, manager.loadCallback.appOpenManager);
        assertNotNull(manager.loadCallback.loadedAd);
    }
}
