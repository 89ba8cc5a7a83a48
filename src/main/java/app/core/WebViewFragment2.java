/*
 * Shows web content in a WebView with back, forward and reload buttons, and handles mailto, tel
 * and file upload requests from pages. The input is a WebContent or a URL string, loaded as a
 * page, as an image wrapped in HTML or as HTML text. PageClient keeps the loading flag and the
 * button states current, and extends the session on each finished page if a user was signed in
 * when the view was built. FileChooserClient stores the page's pending upload callback and opens a
 * camera or image chooser; onActivityResult answers that callback. A tel link is stored in
 * phoneNumber and dialled right away, or after the permission callback reports a grant.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lanmetec.cpf.core.event.EventManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Display web view
 */
public class WebViewFragment2 extends BaseNavFragment {
    /**
     * After String.format each %% becomes a literal %, so the image is scaled to full width; the
     * single %s receives the image URL.
     */
    final String htmlTemplate = "<html><head><style> body{margin:auto auto;} img { width:100%%; height:auto; max-height:100%%;}</style></head><body><img src = \"%s\" /></body></html>";
    private WebView webView;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView reloadButton;
    /**
     * Set true in onPageStarted and false in onPageFinished or when a load is stopped; the reload
     * button reads it to pick between stopping and reloading.
     */
    private boolean loading = true;
    /**
     * Fixed in onCreateView from whether a session user existed; it gates session extension and
     * sign off on back key exit.
     */
    private boolean signOffOnExit = false;

    /**
     * True only when the host activity is a PermissionFragment; it decides whether the toolbar is
     * set up or hidden.
     */
    protected boolean embedded;

    /**
     * Matched in onActivityResult to tell chooser results from other requests.
     */
    private static final int FILE_CHOOSER_REQUEST = 1000;
    /**
     * Pending callback from the launchFileChooser overloads; at most one is kept, and a replaced
     * one is answered with null first.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * file: path of the photo the camera is asked to write; used when the chooser returns no data.
     */
    private String cameraPhotoPath;
    /**
     * Pending callback from onShowFileChooser, handled the same way as the single URI callback.
     */
    private ValueCallback<Uri[]> filePathsCallback;

    /**
     * Holds the full tel: URL between the link tap and placeCall, which may run later from the
     * permission callback.
     */
    private String phoneNumber = "";
    /**
     * FeatureFlags key set to true once the call permission is denied or blocked, so later
     * requests can go to the settings message instead.
     */
    private String callDeniedKey = "fiswebview.user.denied.call.permission";
    private String callDeniedMessage = Localizer.getString("lang.common.message.callPhonePermissionNotEnabled", "This feature requires permission to make phone calls. Go to your settings to grant phone permission.");
    private static final int CALL_PERMISSION_REQUEST = 4444;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View view;
        view = inflater.inflate(ResourceIds4.LayoutIds.webViewFragment, container, false);
        signOffOnExit = DigitalSession.getInstance().getUser() != null;
        embedded = getActivity() != null && getActivity() instanceof PermissionFragment;
        final WebContent content;
        // Input is resolved in order: a WebContent as is, a String matching Patterns.WEB_URL
        // wrapped as a URL, and anything else as an empty WebContent.
        if ((getInputData() != null) && (getInputData() instanceof WebContent))
            content = (WebContent) getInputData();
        else if ((getInputData() instanceof String) && Patterns.WEB_URL.matcher((String) getInputData()).matches())
        {
            content = new WebContent();
            content.setUrl((String) getInputData());
        }
        else
            content = new WebContent();

        webView = (WebView)view.findViewById(ResourceIds4.AppResId.webView);

        if (content.getUrl() != null)
        {
            // An image URL is shown through htmlTemplate on a white background instead of being
            // loaded as a page.
            if (content.isImageUrl())
            {
                final String image = String.format(htmlTemplate, content.getUrl());
                webView.setBackgroundColor(Color.WHITE);
                webView.loadDataWithBaseURL("", image, "text/html", "UTF-8", "");
            }
            else
                webView.loadUrl(content.getUrl());
        }
        else
            webView.loadData(HtmlUtil.encode(content.getHtmlText()), "text/html", "UTF-8");

        // PageClient tracks load state and intercepts mailto and tel links; FileChooserClient
        // serves file inputs on pages.
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new FileChooserClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (content.isZoomEnabled())
        {
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }
        setupNavigationButtons(view);

        if (embedded)
        {
            setupToolbar(view, content);
        }
        else
        {
            view.findViewById(ResourceIds4.AppResId.toolbar).setVisibility(View.GONE);
        }

        // Must come after setupNavigationButtons, which assigns the button fields this method
        // uses.
        updateNavButtons();

        // The WebView has to hold focus for the key listener below to get the back key.
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if ((KeyEvent.KEYCODE_BACK == keyCode))
                {
                    // Only key up is acted on, so one press moves back one page rather than two.
                    if (event.getAction() == KeyEvent.ACTION_UP)
                    {
                        if (webView.canGoBack())
                        {
                            webView.goBack();
                            return true;
                        }
                        else
                        {
                            // With no history left, a signed in user is signed off when the flag
                            // is on; false is still returned so the back press goes on to the
                            // host.
                            if (signOffOnExit && FeatureFlags.getInstance().getBoolean("signOffAfterWebViewExit", false))
                            {
                                signOff();
                            }
                        }
                    }
                }
                return false;
            }
        });

        // Consuming long presses keeps the WebView's own long-press handling from running; haptic
        // feedback is turned off to match.
        webView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                return true;
            }
        });
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);

        if (!content.isNavigationVisible())
        {
            view.findViewById(ResourceIds4.AppResId.navigationBar).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Sign off the user. Use for ending the session when the user exits the browser.
     */
    private void signOff()
    {
        // Fires the signOff event through EventManager with the default SignOffEvent.
        EventManager.getInstance().fireEvent("signOff", SignOffEvent.DEFAULT);
    }

    @Override
    public boolean onBack()
    {
        // With the flag enabled, the user is signed off and false is returned without calling
        // super.
        if (FeatureFlags.getInstance().isEnabled("signOffAfterWebViewExit"))
        {
            signOff();
            return false;
        }
        else
        {
            return super.onBack();
        }
    }

    /**
     * Setup navigation buttons for movement around the web views history.
     */
    private void setupNavigationButtons(View parent)
    {
        backButton = (ImageView)parent.findViewById(ResourceIds4.AppResId.backButton);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Back and forward also extend the session for a signed in user and refresh the
                // button states.
                if (webView.canGoBack())
                {
                    webView.goBack();
                    if (signOffOnExit)
                    {
                        touchSession();
                    }
                    updateNavButtons();
                }
            }
        });

        forwardButton = (ImageView)parent.findViewById(ResourceIds4.AppResId.forwardButton);
        forwardButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (webView.canGoForward())
                {
                    webView.goForward();
                    if (signOffOnExit)
                    {
                        touchSession();
                    }
                    updateNavButtons();
                }
            }
        });

        reloadButton = (ImageView)parent.findViewById(ResourceIds4.AppResId.reloadButton);
        reloadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The button doubles as stop: while a page loads, one press stops it and clears
                // the flag, so the next press reloads.
                if (loading)
                {
                    webView.stopLoading();
                    loading = false;
                }
                else
                {
                    webView.reload();
                    if (signOffOnExit)
                    {
                        touchSession();
                    }
                }
            }
        });
    }

    private void touchSession()
    {
        // Asks SessionManager3 to extend the session for this activity, with false as its second
        // argument.
        SessionManager3.getInstance().extendSession(getActivity(), false);
    }

    /**
     * Create and configure the toolbar.
     */
    private void setupToolbar(View parent, WebContent content)
    {
        configureCustomToolbar(ResourceIds4.AppResId.toolbar, parent, false);

        String title;
        // A content title is used as a Localizer key; without one, the title comes from a
        // FeatureFlags string, and a null or empty result hides the title view.
        if (content.getTitle() != null)
        {
            title = Localizer.getString(content.getTitle(), null);
        }
        else
        {
            title = FeatureFlags.getInstance().getString("lang.common.support.webview.title", null);
        }

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if ((title != null) && (!title.isEmpty()))
        {
            appCompatActivity.setTitle(title);
            setLogoVisibility(View.GONE);
            setTitleVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        else
        {
            appCompatActivity.setTitle("");
            appCompatActivity.getSupportActionBar().setTitle("");
            setTitleVisibility(View.GONE);
        }
    }

    /**
     * Ask for the permission to make phone calls.
     */
    private boolean requestCallPermission()
    {
        PermissionDispatcher pm = PermissionDispatcher.getInstance();
        // Returns true when the permission is missing, so the caller does not dial now; false
        // means it is already granted.
        if (!pm.hasPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}))
        {
            // Once the user has denied and the system no longer offers a rationale, a settings
            // message is shown instead of a request.
            if (FeatureFlags.getInstance().getBoolean(callDeniedKey, false) && !pm.shouldShowRationale(getActivity(), Manifest.permission.CALL_PHONE))
            {
                pm.showSettingsMessage(getActivity(), callDeniedMessage);
            }
            else
            {
                pm.requestPermission(getActivity(), CALL_PERMISSION_REQUEST, permissionCallback, Manifest.permission.CALL_PHONE);
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the outcome of the CALL_PHONE request: a grant dials the stored number, and a denial
     * or block records callDeniedKey.
     */
    PermissionCallback permissionCallback = new PermissionCallback()
    {

        @Override
        public void onGranted()
        {
            placeCall();
        }

        @Override
        public void onDenied()
        {
            FeatureFlags.getInstance().setBoolean(callDeniedKey, true);
        }

        @Override
        public void onBlocked(String permission)
        {
            PermissionDispatcher.getInstance().handleBlockedPermission(getActivity(), CALL_PERMISSION_REQUEST, permission);
            FeatureFlags.getInstance().setBoolean(callDeniedKey, true);
        }
    };

    private void placeCall()
    {
        // phoneNumber holds the whole tel: URL, so the Uri keeps its tel scheme. ACTION_DIAL opens
        // the dialer with the number so the user confirms the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
        startActivity(intent);
    }

    /**
     * Update the state of the nav buttons.
     */
    private void updateNavButtons()
    {
        // Each button is enabled only when the WebView has history in that direction.
        if (webView.canGoBack())
        {
            backButton.setEnabled(true);
        }
        else
        {
            backButton.setEnabled(false);
        }
        if (webView.canGoForward())
        {
            forwardButton.setEnabled(true);
        }
        else
        {
            forwardButton.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results for the file chooser are handled here; a result other than OK answers the
        // pending callbacks with null. Other request codes go to super.
        if (requestCode == FILE_CHOOSER_REQUEST)
        {
            // Without a pending callback the result is dropped.
            if (filePathCallback == null && filePathsCallback == null)
            {
                return;
            }
            // Both pending callbacks get null, so the page is not left waiting on a cancelled
            // upload.
            if (resultCode != Activity.RESULT_OK)
            {
                if (filePathCallback != null)
                {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (filePathsCallback != null)
                {
                    filePathsCallback.onReceiveValue(null);
                    filePathsCallback = null;
                }
                return;
            }
            if (filePathCallback != null)
            {
                Uri result = null;
                // Null data is taken as a camera capture, and the path recorded by
                // buildChooserIntent is used; if none was recorded the page receives null.
                if (data == null)
                {
                    if (cameraPhotoPath != null)
                    {
                        result = Uri.parse(cameraPhotoPath);
                    }
                }
                else
                {
                    result = data.getData();
                }

                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
            else if (filePathsCallback != null)
            {
                Uri[] result = null;
                if (data == null)
                {
                    if (cameraPhotoPath != null)
                    {
                        result = new Uri[]{Uri.parse(cameraPhotoPath)};
                    }
                }
                else
                {
                    // The array form uses the returned data string as one URI, or null if there is
                    // none.
                    String dataString = data.getDataString();
                    if (dataString != null)
                    {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }

                filePathsCallback.onReceiveValue(result);
                filePathsCallback = null;
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    class PageClient extends BaseWebViewClient
    {
        /**
         * Private, so only this fragment creates its clients.
         */
        private PageClient()
        {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Loading is marked and the reload button cleared for as long as the page loads.
            super.onPageStarted(view, url, favicon);
            reloadButton.setSelected(false);
            loading = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // mailto links go to an ACTION_SENDTO intent and the WebView does not load them.
            if (url.startsWith("mailto:"))
            {
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(i);
                return true;
            }
            else if (url.startsWith("tel:"))
            {
                // The URL is stored first because dialling may happen later from
                // permissionCallback; the link is consumed either way.
                phoneNumber = url;
                if (!requestCallPermission())
                {
                    placeCall();
                }
                return true;
            }
            // otherwise allow webview to proceed
            return false;
        }


        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Every finished page extends the session for a signed in user, then the buttons and
            // loading flag are updated.
            if (signOffOnExit)
            {
                touchSession();
            }
            updateNavButtons();
            reloadButton.setSelected(true);
            loading = false;

            super.onPageFinished(view, url);
        }
    }

    private File createImageFile() throws IOException
    {
        // The timestamp is to the second, and createTempFile adds its own suffix, so files from
        // the same second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    class FileChooserClient extends WebChromeClient
    {
        private FileChooserClient()
        {
        }

        /**
         * An older pending callback is answered with null before being replaced, so only the
         * newest request waits for a result.
         */
        public void launchFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
        {
            if (filePathCallback != null)
            {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = uploadMsg;
            buildChooserIntent();
        }

        public void launchFileChooser(ValueCallback<Uri> uploadMsg)
        {
            launchFileChooser(uploadMsg, "");
        }

        /**
         * The capture argument is not used; this behaves like the two-argument form.
         */
        public void launchFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
        {
            launchFileChooser(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
        {
            if (filePathsCallback != null)
            {
                filePathsCallback.onReceiveValue(null);
            }
            filePathsCallback = filePathCallback;
            buildChooserIntent();
            // Returning true tells the WebView that the callback will be answered, which
            // onActivityResult does.
            return true;
        }

        private void buildChooserIntent()
        {
            // A camera option is built only when some activity can handle image capture.
            Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (pictureIntent.resolveActivity(getActivity().getPackageManager()) != null)
            {
                // Create the File where the photo should go
                File photoFile = null;
                try
                {
                    photoFile = createImageFile();
                    pictureIntent.putExtra("PhotoPath", 1000);

                } catch (IOException ex)
                {
                    // Error occurred while creating the File
                }

                // Continue only if the File was successfully created
                if (photoFile != null)
                {
                    // The file: path is kept for onActivityResult, while the camera gets a
                    // FileProvider URI under the package name plus .fileprovider and write access
                    // to it.
                    cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", photoFile));
                    pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                else
                {
                    // If the file could not be created, the chooser offers no camera entry.
                    pictureIntent = null;
                }
            }

            // The main chooser target lets the user pick any openable image.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (pictureIntent != null)
            {
                intentArray = new Intent[]{pictureIntent};
            }
            else
            {
                intentArray = new Intent[0];
            }

            // The image picker is the chooser's main intent and the camera intent, if any, is
            // listed as an extra choice; the result returns under FILE_CHOOSER_REQUEST.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(ResourceIds4.AppResString.imageChooserTitle));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            startActivityForResult(chooserIntent, FILE_CHOOSER_REQUEST);
        }
    }

}
