/*
 * Shows one page in a WebView. The URL comes from the fragment's input data. The view is set up
 * with zoom, JavaScript, a wide viewport and no saved passwords or form data. A WebViewClient
 * sends tel: links to the dialer and shows a loading dialog from page start to page finish. A
 * WebChromeClient changes the background once progress reaches 100. When the URL is null the flow
 * is finished and nothing is loaded.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebViewFragment extends BaseNavFragment
{
    private static final Logger logger = LoggerFactory.getLogger(WebViewFragment.class);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        View view = inflater.inflate(AppResources4.LayoutIds.WEB_VIEW_FRAGMENT, container, false);
        // Input data that is not a String throws ClassCastException here.
        String url = (String)getInputData();
        logger.debug("Setting URL to WebView to " + url);

        WebView webView = (WebView)view.findViewById(AppResources4.ViewIds.WEB_VIEW);
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            // Shared by onPageStarted and onPageFinished of this client; null means no dialog is
            // currently held.
            ProgressDialog progressDialog;
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches means the WebView never loads the URL itself.
                // tel: links open the dialer through ACTION_DIAL, and any other URL is reloaded
                // and then loaded into the same view.
                if(url.startsWith("tel:")){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                }else {
                    view.reload();
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A dialog is created only when none is held, so repeated page starts do not stack
                // dialogs.
                if(progressDialog==null){
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The field is cleared only when the dialog is showing. If no dialog exists,
                // isShowing throws a NullPointerException, which is caught and logged here.
                try{
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }catch(Exception exception){
                    logger.error(ErrorFormatter.format(exception));
                }
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // Runs only at full progress. Below JELLY_BEAN the background is fully
                // transparent; otherwise it is black with alpha 1 out of 255.
                if(newProgress == 100)
                {
                    try
                    {
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
                        {
                            view.setBackgroundColor(Color.TRANSPARENT);
                        } else
                        {
                            view.setBackgroundColor(Color.argb(1, 0, 0, 0));
                        }
                    }
                    catch (Exception e)
                    {
                        logger.error(ErrorFormatter.format(e));
                    }
                }
            }
        });

        // A missing URL ends the flow instead of showing an empty page.
        if(url == null)
        {
            AmountStore.finishFlow(getActivity());
        }
        else
        {
            webView.loadUrl(url);
        }

		return view;
	}
}
