package com.priverio.ui.utilities.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/**
 * Fragment whose whole view is one WebView, created again each time the view is created.
 */
public class SBSupportWebViewFragment extends SBBaseFragment {

    private WebView mWebView;
    private boolean mIsWebViewAvailable;

    protected WebView newWebView(){
        return new WebView(getActivity());
    }

    @Override
    public View onSafeCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Destroy a WebView left over from a previous view before creating a new one
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = newWebView();
        mIsWebViewAvailable = true;
        return mWebView;
    }

    @Override
    protected void onSafeViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // No WebView exists when the fallback layout was shown
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    /**
     * The WebView is resumed before super.onResume, while in onPause it is paused after
     * super.onPause.
     */
    @Override
    public void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // mWebView is kept until onDestroy or the next onSafeCreateView. Only this flag hides it.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Null when the fallback layout was shown or the view was never created.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the WebView, or null once the fragment's view has been destroyed
     */
    @Nullable
    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

}
