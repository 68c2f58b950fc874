/*
 * Runs a tabbed web browser screen with downloads, link and image menus, and a VPN toggle.
 * onCreate shows a policy dialog, asks for storage access, opens Realm, builds the first tab's
 * WebView, attaches listener objects that get this activity, then sets up the VPN SDK and asks it
 * for the server list. Typed text goes through loadUrlInWebView, which turns it into an address or
 * a search and installs clients that update the progress bar, arrows, tab lists and address field.
 * DownloadWebViewClient sends links to file types to DownloadManager and records them in Realm.
 * The tab lists, currentWebView, activeDialog and vpnConnected are public state that the listener
 * classes and callbacks read and change.
 */
package midafen.downloader.secureincognitobrowser.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.net.VpnService;

import bolts.Task;
import app.config.VpnFacade;
import app.config.VpnAccess;
import app.config.SessionManagerImpl;
import app.config.SdkRegistry;
import app.config.SessionManager;
import app.config.StateCallbackTask;
import app.core.vpn.state.ServiceState;
import app.core.vpn.callbacks.CompletionListener;
import app.core.vpn.errors.ApiError;

import com.anchorfree.sdk.SessionConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.Realm;

import app.list.BackButtonListener;
import app.list.BookmarkAddListener;
import app.list.CloseClickListener;
import app.list.ConnectDialogDismissListener;
import app.list.DownloadInsertTransaction;
import app.list.FullscreenToggleListener;
import app.list.ForwardListener;
import app.list.PolicyDismissListener;
import app.list.PrivacyTextListener;
import app.list.SearchCloseListener;
import app.list.SearchSubmitListener;
import app.list.ServerListCallback;
import app.list.SettingsButtonListener;
import app.list.TabsSheetOpenListener;
import app.list.UrlEditorActionListener;
import app.list.NoOpVpnCallback;
import app.list.VpnServerClickListener;
import app.list.VpnStatusListener;
import app.list.VpnToggleListener;

import midafen.downloader.secureincognitobrowser.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
  /**
   * The tab WebView now shown in webViewContainer; navigation, the back key and the progress
   * handler all act on it, and it is replaced when a tab is created or opened from a link.
   */
  public WebView currentWebView;
  /**
   * Holds the dialog shown most recently by several methods; each new dialog overwrites it, so a
   * later dismiss() closes whichever dialog was stored last.
   */
  public AlertDialog activeDialog;
  public SharedPreferences pref;

  public Context context;
  public Activity activityRef;
  /**
   * Set true when the VPN state listener reports CONNECTED and false for any other state;
   * connectVpn reads it to choose between stopping and starting.
   */
  public boolean vpnConnected;

  public VpnAccess vpnAccess;

  
  public EditText urlEditText;


  public AlertDialog.Builder dialog;
  public AlertDialog countryDialog;

  
  public boolean fullscreenEnabled = false;

  /**
   * Parallel to tabsUrlsList and tabsWebViewList: the same index refers to the same tab, and the
   * progress handler writes entries at currentTabIndex.
   */
  public List<String> tabTitles;
  public List<String> tabsUrlsList;

  public String currentUrl;
  public int currentTabIndex = 0;
  
  public ImageView backArrow;
  public ImageView nextArrow;

  public List<WebView> tabsWebViewList;

  public ImageView search_image;
  public ImageView home_image;
  
  public String pendingUrl;

  
  public RelativeLayout webViewContainer;

  
  public TextView tabNumberText;

  public TextView introText;
  public SeekBar seekBar;

  
  /**
   * Short tab label written by updateTitleFromUrl and then copied into tabTitles.
   */
  public String host;
  
  public RelativeLayout changeTabRelativeLayout;

  /**
   * Index of the newest tab; the open-in-new-tab action post-increments it, so it stays equal to
   * the last index of tabsWebViewList.
   */
  public int currentTabCount = 0;

  public List<String> countryCodes;
  public List<String> countryNames;
  
  public Realm realm;
  public com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog;

  public ImageView vpn_image;

  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    context = this;
    activityRef = this;
    // The "show" flag in the "policy" preferences defaults to true, so the dialog appears until a
    // stored false says otherwise; its buttons are handled by listener classes that receive this
    // activity.
    boolean show = context.getSharedPreferences("policy", Context.MODE_PRIVATE)
            .getBoolean("show", true);
    if (show) {
      AlertDialog.Builder policyDialog = new AlertDialog.Builder(context);
      View layout = getLayoutInflater().inflate(R.layout.privacy_layout, null, false);
      policyDialog.setView(layout);
      // Stored in activeDialog so the listener classes can reach it through the activity.
      activeDialog = policyDialog.create();
      activeDialog.show();
        layout.findViewById(R.id.privacytext).setOnClickListener(new PrivacyTextListener(this));
        layout.findViewById(R.id.agreebtn).setOnClickListener(new PolicyDismissListener(this));
        layout.findViewById(R.id.disagreebtn).setOnClickListener(new CloseClickListener(this));
      
    }
    

    
    // If either permission is missing, both are requested with request code 1; the toast appears
    // at once without waiting for the answer, and setup goes on whether or not access is granted.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
      Toast.makeText(this, "Please allow permission!", Toast.LENGTH_SHORT).show();
    }

    // Preferences read later for the "javascript" key when a page is loaded.
    pref = getSharedPreferences("Settings", Context.MODE_PRIVATE);

    // Pans the window instead of resizing it when the keyboard opens over the address field.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    // Initialization must come before getDefaultInstance; the download client later writes its
    // records through the realm kept here.
    synchronized (Realm.class) {
      Realm.init(this, "");
    }
    realm = Realm.getDefaultInstance();
    
    // Each tab list starts with one entry for the home tab, so index 0 exists before the progress
    // handler calls set() at currentTabIndex; set() on an empty list would throw.
    tabsWebViewList = new ArrayList<WebView>();
    tabTitles = new ArrayList<String>();
    tabsUrlsList = new ArrayList<String>();

    tabTitles.add("Home");
    tabsUrlsList.add("");

    search_image = findViewById(R.id.search_submit);
    home_image = findViewById(R.id.home_image);
    urlEditText = findViewById(R.id.url_edit_text);
    urlEditText.setOnEditorActionListener(new UrlEditorActionListener(this));
    
    // The fullscreen flag starts off; the floating button's listener gets the button so it can
    // change it.
    fullscreenEnabled = false;
    FloatingActionButton fab = findViewById(R.id.fab_fullscreen);
    fab.setOnClickListener(new FullscreenToggleListener(this, fab));
    
    introText = findViewById(R.id.intro_incognito);
    seekBar = findViewById(R.id.seekbar_load);
    backArrow = findViewById(R.id.arrow_back);
    nextArrow = findViewById(R.id.arrow_next);
    // The load bar stays hidden until loadUrlInWebView starts a load.
    seekBar.setVisibility(View.GONE);
    
    tabNumberText = findViewById(R.id.tab_text_number);
    webViewContainer = findViewById(R.id.relative_web_View);
    changeTabRelativeLayout = findViewById(R.id.tab_changer_relative);
    changeTabRelativeLayout.setOnClickListener(new TabsSheetOpenListener(this));
    
    home_image.setOnClickListener(new SearchCloseListener(this));
    search_image.setOnClickListener(new SearchSubmitListener(this));
    nextArrow.setOnClickListener(new ForwardListener(this));
    backArrow.setOnClickListener(new BackButtonListener(this));
    
    ImageView menu_image = findViewById(R.id.menu_image);
    menu_image.setOnClickListener(new SettingsButtonListener(this));

    ImageView add_to_bookmark = findViewById(R.id.add_to_bookmark);
    add_to_bookmark.setOnClickListener(new BookmarkAddListener(this));

    // Creates tab 0 and makes it currentWebView; this has to come after webViewContainer is looked
    // up, because the new view is added to it.
    createWebViewForTab(currentTabCount);
    
    vpn_image = findViewById(R.id.enable_vpn_image);
    vpn_image.setOnClickListener(new VpnToggleListener(this));

    
    countryCodes = new ArrayList<>();
    countryNames = new ArrayList<>();
    
    // initVpnSdk assigns vpnAccess, which the next line reads, so the order of these two calls
    // matters.
    initVpnSdk();
    vpnAccess.getApi().loadServers(new ServerListCallback(this));
  }

  /**
   * Appends a new WebView and then shows the entry at index i, so the caller must pass an index
   * that exists after the append; onCreate passes 0 to an empty list, making the new view index 0.
   */
  public final void createWebViewForTab(int i) {
    tabsWebViewList.add(new WebView(this));
    // Only one tab is attached at a time; the other WebViews stay alive in tabsWebViewList.
    webViewContainer.removeAllViews();
    webViewContainer.addView(tabsWebViewList.get(i));
    // Starts the tab on a blank inline page; the progress handler recognises its data URL and
    // keeps it out of the address field.
    tabsWebViewList.get(i).loadData("", "text/html", "UTF-8");
    tabsWebViewList.get(i).setLayoutParams(
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    currentWebView = tabsWebViewList.get(i);

  }

  
  public static void updateTitleFromUrl(MainActivity mainActivity, String url) {
      
  
      if (url.toLowerCase().startsWith("http")) {
          if (url.toLowerCase().contains("www")) {
              mainActivity.host = url.split("\\.")[1];
          } else {
              mainActivity.host = url.split("/")[2];
          }
      } else {
          mainActivity.host = url;
      }
      mainActivity.currentUrl = url;
  }

  

  public final void loadUrlInWebView(String url) {
    // The bar is shown and the intro hidden before the load starts; the chrome client below hides
    // the bar again at 100.
    seekBar.setVisibility(View.VISIBLE);
    introText.setVisibility(View.GONE);
    
    currentWebView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onProgressChanged(WebView view,
          int progress) {
        super.onProgressChanged(view, progress);

        // At 100 the load is done: each arrow is enabled only when the WebView has history in that
        // direction.
        if (progress == 100) {
          seekBar.setVisibility(View.GONE);
          if (currentWebView.canGoForward()) {
            nextArrow.setEnabled(true);
          } else {
            nextArrow.setEnabled(false);
          }
          if (currentWebView.canGoBack()) {
            backArrow.setEnabled(true);
            webViewContainer.setVisibility(View.VISIBLE);
          } else {
            introText.setVisibility(View.VISIBLE);
            webViewContainer.setVisibility(View.GONE);
            backArrow.setEnabled(false);
          }

          // host and currentUrl are written first, so the two set() calls below store the finished
          // page's label and address for the current tab.
          updateTitleFromUrl(MainActivity.this, currentWebView.getUrl());

          tabTitles.set(currentTabIndex, host);
          tabsUrlsList.set(currentTabIndex, currentUrl);
          if (!currentWebView.getUrl().equals("data:text/html,")) {
            urlEditText.setText(currentWebView.getUrl());
          }
        } else {
          seekBar.setVisibility(View.VISIBLE);
        }
        // Progress runs from 0 to 100 and is mirrored into the seek bar on every update.
        seekBar.setProgress(progress);
      }
    });
    // An address with a scheme, or text that looks like a domain, is opened; anything else is searched.
    if(url.startsWith("http://") || url.startsWith("https://") || url.toLowerCase().contains(".com") || url.toLowerCase().contains(".net") || url.toLowerCase().contains(".org")
        || url.toLowerCase().contains(".co") || url.toLowerCase().contains(".gov") || url.toLowerCase().contains(".edu") || url.toLowerCase().contains(".mil")
        || url.toLowerCase().contains(".club") || url.toLowerCase().contains(".us")){

      if(!url.startsWith("www.")&&!url.startsWith("http://")&&!url.startsWith("https://")){
        url = "www."+url;
      }
      if(!url.startsWith("http://")&&!url.startsWith("https://")){
        url="http://"+url;
      }
    }else{
      // Any other text becomes a search query, URI-encoded so spaces and symbols survive; "hello
      // world" is sent as q=hello%20world.
      url = "https://www.google.com/search?q="+Uri.encode(url);
    }

    

    currentWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        urlEditText.setText(url);
      }
    });
    
    // JavaScript follows the "javascript" setting and is on when the key was never stored.
    currentWebView.getSettings().setJavaScriptEnabled(pref.getBoolean("javascript", true));

    // setWebViewClient keeps only the last client set, so this one handles the page, including the
    // address-field update in its onPageStarted.
    currentWebView.setWebViewClient(new DownloadWebViewClient());

    WebSettings webSettings = currentWebView.getSettings();
    webSettings.setBuiltInZoomControls(true);

    // An initial scale of 1 together with overview mode and a wide viewport opens pages zoomed out
    // to their full width.
    currentWebView.setInitialScale(1);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setDomStorageEnabled(true);
    currentWebView.getSettings().setLoadWithOverviewMode(true);
    currentWebView.getSettings().setUseWideViewPort(true);

    currentWebView.requestFocus();
    currentWebView.requestFocusFromTouch();
    // Registering the view sends long presses on the page to onCreateContextMenu.
    registerForContextMenu(currentWebView);
    currentWebView.loadUrl(url);
  }

  
  /**
   * Decides, link by link, whether navigation downloads a file or loads the page in the same
   * WebView, and keeps the address field in step with page starts.
   */
  public class DownloadWebViewClient extends WebViewClient {

      
    @Override
    @SuppressLint("InlinedApi")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        boolean toLoadUrl = true;
      // A download needs a MIME type known for the extension plus either a video MIME type or an
      // extension containing one of the listed strings; because these are substring tests, "docx"
      // also matches "doc" and "json" matches "js".
      String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
      if (fileExtension != null) {
        String mimetypeforward = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        // Links to known file types are downloaded instead of being opened.
        if (mimetypeforward != null && (mimetypeforward.toLowerCase().contains("video")
            || fileExtension.toLowerCase().contains("mpeg")
            || fileExtension.toLowerCase().contains("mov")
            || fileExtension.toLowerCase().contains("mp3")
            || fileExtension.toLowerCase().contains("pdf")
            || fileExtension.toLowerCase().contains("mp4")
            || fileExtension.toLowerCase().contains("png")
            || fileExtension.toLowerCase().contains("jpg")
            || fileExtension.toLowerCase().contains("jpeg")
            || fileExtension.toLowerCase().contains("gif")
            || fileExtension.toLowerCase().contains("7z")
            || fileExtension.toLowerCase().contains("rar")
            || fileExtension.toLowerCase().contains("zip")
            || fileExtension.toLowerCase().contains("exe")
            || fileExtension.toLowerCase().contains("xls")
            || fileExtension.toLowerCase().contains("xlsx")
            || fileExtension.toLowerCase().contains("ppt")
            || fileExtension.toLowerCase().contains("pptx")
            || fileExtension.toLowerCase().contains("txt")
            || fileExtension.toLowerCase().contains("doc")
            || fileExtension.toLowerCase().contains("docx")
            || fileExtension.toLowerCase().contains("css")
            || fileExtension.toLowerCase().contains("php")
            || fileExtension.toLowerCase().contains("js")
            || fileExtension.toLowerCase().contains("java"))) {
          // Files go to a folder named after the app under the external storage root; mkdirs
          // creates it on first use.
          DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
          DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

          File customInternalDir = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));
          if (!customInternalDir.exists()) {
            customInternalDir.mkdirs();
          }
          // The file name comes from buildDownloadFileName, so it is a timestamp with the URL's
          // extension.
          File customInternalFile = new File(customInternalDir + File.separator, buildDownloadFileName(url));

          request.setTitle(getResources().getString(R.string.app_name));
          request.setDescription("Downloading...");
          request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
          request.setDestinationUri(Uri.fromFile(customInternalFile));

          // The Realm record holding the URL and file name is written in a transaction before the
          // request is enqueued.
          MainActivity.this.realm.executeTransaction(new DownloadInsertTransaction(MainActivity.this, url, customInternalFile.getName()));

          manager.enqueue(request);

          Toast.makeText(MainActivity.this, "Downloading started!", Toast.LENGTH_SHORT).show();

            toLoadUrl = false;
        }

          // A link that is not a download is loaded explicitly in the same view, and true is
          // returned to mark the navigation as handled.
          if (toLoadUrl)
              view.loadUrl(url);

      }

      return toLoadUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      urlEditText.setText(url);
    }
  }

  /**
   * Builds a name from the current time in milliseconds and the URL's extension: if the clock
   * reads 12345 and the URL ends in "a.pdf", the name is "12345.pdf". Two downloads in the same
   * millisecond with the same extension get the same name.
   */
  public String buildDownloadFileName(String url) {
      return System.currentTimeMillis() + "." + MimeTypeMap.getFileExtensionFromUrl(url);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request code 0 is used; its "result" extra is loaded as typed
    // text and put in the address field.
    if (requestCode == 0 && resultCode == RESULT_OK) {
      loadUrlInWebView(data.getStringExtra("result"));
      urlEditText.setText(data.getStringExtra("result"));
    }
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);

    // The cast holds because only the tab WebViews are registered for context menus; the hit-test
    // type decides which dialog appears.
    final WebView webView = (WebView) v;
    final WebView.HitTestResult htr = webView.getHitTestResult();
    if (htr == null)
      return;
    String url = htr.getExtra();

    switch (htr.getType()) {
      // Images get a one-item dialog whose text starts a download with DownloadManager's default
      // destination, made visible to the media scanner.
      case WebView.HitTestResult.IMAGE_TYPE:
      case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:

        final String finalUrl = htr.getExtra();

        AlertDialog.Builder imageDialog = new AlertDialog.Builder(context);
        TextView textView = new TextView(context);
        textView.setTextSize(20);
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTextColor(Color.BLUE);
        textView.setText("Download Image");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message;
                // Only URLs that URLUtil accepts are enqueued; any other value gets an error
                // toast.
                if (URLUtil.isValidUrl(finalUrl)) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(finalUrl));

                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

                    DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                    // Without a DownloadManager the click ends quietly, with no toast.
                    if (downloadManager == null) {
                        return;
                    }
                    downloadManager.enqueue(request);
                    message = "image saved.";
                } else {
                    message = "Invalid image url.";
                }
                Toast.makeText(MainActivity.this.context, message, Toast.LENGTH_SHORT).show();

            }
        });
        imageDialog.setView(textView);
        AlertDialog alertDialog = imageDialog.create();
        alertDialog.show();
        break;
      default:
        // Other hits are offered a link dialog only when their extra is an http or https address;
        // null and other schemes show nothing.
        if (url == null || !url.startsWith("http"))
          return;
        AlertDialog.Builder linkDialog = new AlertDialog.Builder(context);

        View layout = getLayoutInflater().inflate(R.layout.web_view_linked_dialog, null, false);
        // Opens the link in a new tab. With only the home tab (count 0) it adds the title "Home0",
        // raises the count to 1 and puts the new WebView at index 1, which is then shown, becomes
        // currentWebView and is set as currentTabIndex.
        layout.findViewById(R.id.openInNewTabURL).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            tabTitles.add("Home" + currentTabCount++);
            tabsUrlsList.add("");

            // The tab counter shows the number of titles, which matches the number of tabs.
            tabNumberText.setText(tabTitles.size() + "");

            tabsWebViewList.add(new WebView(context));
            webViewContainer.removeAllViews();
            webViewContainer.addView(tabsWebViewList.get(currentTabCount));
            tabsWebViewList.get(currentTabCount).loadUrl(url);
            tabsWebViewList.get(currentTabCount)
                .setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            currentWebView = tabsWebViewList.get(currentTabCount);
            currentTabIndex = currentTabCount;
            currentWebView.setWebViewClient(new DownloadWebViewClient());

            

            WebSettings webSettings = currentWebView.getSettings();
            webSettings.setBuiltInZoomControls(true);

            currentWebView.setInitialScale(1);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            currentWebView.getSettings().setLoadWithOverviewMode(true);
            currentWebView.getSettings().setUseWideViewPort(true);

            // activeDialog holds the link dialog by the time this click can happen, because it is
            // assigned right after the listeners are set.
            activeDialog.dismiss();
          }
        });

        layout.findViewById(R.id.webViewDialog_copy_url).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Copies the link, then closes the link dialog through activeDialog.
            copyUrlToClipboard(MainActivity.this, url);
            activeDialog.dismiss();
          }
        });

        
        linkDialog.setView(layout);

        activeDialog = linkDialog.create();
        activeDialog.show();
        break;
    }
  }

  /**
   * Shows the choice between an optimal server and picking a server; the dialog is kept in
   * activeDialog so the listener classes can close it.
   */
  public static void showVpnOptionsDialog(MainActivity mainActivity) {
      AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.context);
    View vpn = mainActivity.getLayoutInflater().inflate(R.layout.vpn_connect_options, null, false);
    LinearLayout connect_choose = vpn.findViewById(R.id.connect_choose_server);
    LinearLayout connect_optimal = vpn.findViewById(R.id.connect_optimal);
      builder.setView(vpn);
      mainActivity.activeDialog = builder.create();
      mainActivity.activeDialog.show();

    connect_optimal.setOnClickListener(new ConnectDialogDismissListener(mainActivity));
    connect_choose.setOnClickListener(new VpnServerClickListener(mainActivity));
  }

  /**
   * VpnService.prepare returns an Intent while the user has not yet approved VPN use. In that case
   * the SDK is asked for permission; otherwise the button toggles between stopping and starting.
   */
  public static void connectVpn(MainActivity mainActivity) {
    if (VpnService.prepare(mainActivity) != null) {
      Toast.makeText(mainActivity, "VPN Permissions Not Granted", Toast.LENGTH_SHORT).show();
      if (VpnService.prepare(mainActivity) != null) {
        // Asks for the permission and hands the outcome to the permission callback on the UI thread.
        NoOpVpnCallback permissionCallback = new NoOpVpnCallback(mainActivity);
        SdkRegistry.getInstance().connectionHub.service.requestPermission()
                .continueWith(new StateCallbackTask(permissionCallback), Task.UI_THREAD_EXECUTOR);
      }
    } else {
      if (mainActivity.vpnConnected) {
        mainActivity.stopVpn();
      } else {
        
        // The session is started with the reason "m_ui", the same reason that stopVpn passes.
        SessionConfig.Builder configBuilder = new SessionConfig.Builder();
        configBuilder.country = "";
        configBuilder.reason = "m_ui";
        SessionConfig sessionConfig = configBuilder.build();
          // The connecting dialog cannot be cancelled, so the user cannot dismiss it while the
          // session starts; it is kept in activeDialog.
          AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.context);
          View view = mainActivity.getLayoutInflater().inflate(R.layout.vpn_connecting_dialog, null, false);
          builder.setView(view);
          builder.setCancelable(false);
          mainActivity.activeDialog = builder.create();
          mainActivity.activeDialog.show();

          // The cast assumes getSessionManager returns a SessionManagerImpl; any other type would
          // throw ClassCastException.
          SessionManager vpn = mainActivity.vpnAccess.getSessionManager();
          ((SessionManagerImpl) vpn).start(sessionConfig, new VpnStatusListener(mainActivity));
      }
    }
  }

  /**
   * An empty URL only shows "Empty URL"; otherwise the text becomes the primary clip labelled
   * "Url" and "Copied" is shown with the application context. A null argument would throw, but the
   * only caller passes a URL already checked as non-null.
   */
  public static void copyUrlToClipboard(MainActivity mainActivity, String copy_url) {

    Context context = mainActivity;
    String message;
    if (copy_url.isEmpty()) {
      message = "Empty URL";
    } else {
      ClipboardManager clipboard = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("Url", copy_url);
      clipboard.setPrimaryClip(clip);
      message = "Copied";
      context = mainActivity.getApplicationContext();
    }

    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

  }

  /**
   * Shows the same cannot-cancel connecting layout that connectVpn uses and replaces activeDialog
   * with it.
   */
  public void showVpnConnectingDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
      View view = getLayoutInflater().inflate(R.layout.vpn_connecting_dialog, null, false);
      dialog.setView(view);
      dialog.setCancelable(false);
      activeDialog = dialog.create();
      activeDialog.show();
  }

  @Override
  public void onBackPressed() {
    // Page history is used first; only when the tab cannot go back is the user asked whether to
    // exit, and "Yes" finishes the activity.
    if (currentWebView.canGoBack()) {
      currentWebView.goBack();
    } else {
      dialog = new AlertDialog.Builder(this, R.style.myViewDialog);
      dialog.setTitle("Are you sure to exit?");
      dialog.setCancelable(false);
      dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface d, int i) {
          d.dismiss();
          finish();
        }
      });

      dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface d, int i) {
          d.dismiss();
        }
      });

      dialog.create().show();
    }
  }

  public void initVpnSdk() {
        
      // The SDK instance has to be registered under "[vpnAccess]" before this activity is created;
      // if it is not, requireNonNull throws with the message below and onCreate fails.
      VpnAccess vpnAccess = VpnAccess.instances.get("[vpnAccess]");
        Objects.requireNonNull(
                vpnAccess,
                "Cannot find initialized sdk instance with name [vpnAccess]"
        );
        
        this.vpnAccess = vpnAccess;
        // Signs in with anonymous credentials; both callbacks are empty, so a failed sign-in is
        // not reported here.
        app.core.api.client.auth.Credentials authMethod = new app.core.api.client.auth.Credentials("anonymous");
        vpnAccess.getApi().authenticate(authMethod, new app.core.vpn.callbacks.ResultCallback() {
            @Override
            public void onError(ApiError error) {
            }

            @Override
            public void onResult(Object result) {
            }
        });
        // Every state change updates the icon and vpnConnected; any state other than CONNECTED,
        // including states on the way to a connection, counts as disconnected.
        VpnFacade.addStateListener(new app.core.vpn.callbacks.VpnStateListener() {
            @Override
            public void vpnStateChanged(ServiceState serviceState) {
                if (serviceState == ServiceState.CONNECTED) {
                    
                    vpn_image.setImageResource(R.drawable.onvpn);
                    vpnConnected = true;
                } else {
                    
                    vpn_image.setImageResource(R.drawable.offvpn);
                    vpnConnected = false;
                }
            }

            @Override
            public void vpnError(ApiError error) {


            }
        });
    }

    /**
     * Stops the session with the reason "m_ui". When the stop succeeds, vpnConnected is cleared;
     * when it fails, vpnConnected stays set and a toast asks the user to try again.
     */
    public void stopVpn() {
        SessionManager vpn = vpnAccess.getSessionManager();
        ((SessionManagerImpl) vpn).stop("m_ui", new CompletionListener() {
            @Override
            public void onComplete() {
                vpnConnected = false;
            }

            @Override
            public void onError(ApiError error) {
                vpnConnected = true;
                Toast.makeText(MainActivity.this, "VPN Failed to Stop Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
