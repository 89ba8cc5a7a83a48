/*
 * Shows a ContentItem in one of three ways. Extension content goes into a ContentWebView that
 * loads the extension after its first page finishes. Image bytes are decoded into an ImageView,
 * and any other bytes are rendered as HTML in a plain WebView. With no type or no data, the whole
 * view is hidden. Because all touches are intercepted, a tap reaches onClick, which opens the
 * item's link through Navigator.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.nio.charset.StandardCharsets;

public class ContentView extends FrameLayout implements View.OnClickListener {

	private static final String TAG = "extensions.main";
	private FrameLayout container;
	private ImageView imageView;

	private final String encoding = "UTF-8";
	private ContentItem content;

	public ContentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	public ContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ContentView(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Inflates the layout into this view with attach set to true. In edit mode the child lookups
	 * are skipped, so container and imageView stay null there.
	 */
	private void initViews() {
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(app.core.ResourceIds3.LayoutResIds.CONTENT_VIEW, this, true);

		if (!isInEditMode()) {
			container = (FrameLayout) findViewById(app.core.ResourceIds3.StringResIds.CONTENT_CONTAINER);
			// Clears any children the layout placed in the container so only the views added by
			// setContent appear.
			container.removeAllViews();
			imageView = (ImageView) findViewById(app.core.ResourceIds3.StringResIds.CONTENT_IMAGE);
		}

	}

	public void setContent(final ContentItem content) {
		this.content = content;

		// Both sizes come back in pixels and give each created web view a fixed size.
		final int width = getResources().getDimensionPixelSize(app.core.ResourceIds3.DimenResIds.CONTENT_WIDTH);
		final int height = getResources().getDimensionPixelSize(app.core.ResourceIds3.DimenResIds.CONTENT_HEIGHT);
		final FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height);

		if (content.isFinxContent()) {

			 // A web view is created when the config flag is false or the platform is newer than
			 // KitKat. For example, with the flag true on KitKat nothing is added, and the view
			 // stays visible.
			 if (!AppConfig.getInstance().getBoolean("mbank.common.tls.enforced", false) ||
			 Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {

				final String extensionId = content.getExtensionId();
				final ContentWebView webView = new ContentWebView(getContext());
				webView.setHorizontalScrollBarEnabled(false);
				webView.setVerticalScrollBarEnabled(false);
				webView.setOnTouchListener(null);
				// Clears the tag, which onPageFinished treats as the loaded flag, so the first
				// finished page triggers the extension load.
				webView.setTag(null);
				webView.setLayoutParams(frameParams);
				container.addView(webView);
				container.setVisibility(View.VISIBLE);

				webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
						view.loadUrl(url);
						return false;
					}

					@Override
					@TargetApi(Build.VERSION_CODES.N)
					public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
						view.loadUrl(request.getUrl().toString());

						return true;
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						// Load the extension only once, on the first finished page
						if (webView.getTag() == null) {
							webView.loadExtension(content.getFsid(), DigitalSession.getInstance().getSessionId(), extensionId, null, null);
							webView.setTag(true);
						}
						super.onPageFinished(view, url);
					}
				});
			}
		} else {

			// A missing content type or missing data hides the whole view instead of leaving an
			// empty frame.
			if (content.getContentType() != null) {

				byte[] data = content.getData();
				if (data != null) {
					// Any type containing the substring counts, such as "image/png".
					// decodeByteArray returns null for undecodable bytes, which leaves the image
					// view empty.
					if (content.getContentType().contains("image")) {
						final Bitmap sourceImage = BitmapFactory.decodeByteArray(data, 0, data.length);
						imageView.setImageBitmap(sourceImage);
						imageView.setVisibility(View.VISIBLE);
					} else {
						// The bytes are always decoded as UTF-8 and loaded as text/html, whatever
						// the actual type. The content URL serves as the base, so relative links
						// resolve against it.
						final String contentString = new String(data, StandardCharsets.UTF_8);
						final WebView webview = new WebView(getContext());
						webview.setHorizontalScrollBarEnabled(false);
						webview.setVerticalScrollBarEnabled(false);
						webview.setWebChromeClient(new WebChromeClient());
						webview.setWebViewClient(new ContentWebViewClient());
						webview.setOnTouchListener(null);
						webview.setLayoutParams(frameParams);
						final WebSettings webSettings = webview.getSettings();
						webSettings.setDefaultTextEncodingName(encoding);
						webview.loadDataWithBaseURL(content.getUrl(), contentString, "text/html", encoding, null);
						container.addView(webview);
						container.setVisibility(View.VISIBLE);
					}
				} else {
					this.hide();
				}
			} else {
				this.hide();
			}
		}
		// Set on every call, whichever branch ran, so clicks always reach onClick.
		this.setOnClickListener(this);
	}


	/**
	 * Returning true sends every touch to this view instead of the child web or image views, which
	 * is how taps reach the click listener.
	 */
	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		return true;
	}

	private void hide() {
		this.setVisibility(View.GONE);
	}

	@Override
	public void onClick(final View v) {
		// The item must have a non-empty link source, and the view must be visible, before
		// anything opens.
		if (this.content != null && this.content.getLinkSource() != null
				&& !this.content.getLinkSource().equals("")) {

			final int visibility = this.getVisibility();
			if (visibility == View.VISIBLE) {

				final String fsid = content.getFsid();
				final String linkSrc = content.getLinkSource();

				if (fsid != null && linkSrc.startsWith("finx://")) {
					if (content.getTargetId() != null && !content.getTargetId().isEmpty()) {
						Navigator.openTarget(content.getTargetId(), getContext());
					} else {
						ExtensionRecord extensionRecord = new ExtensionRecord();
						String extensionId = content.getLinkSource();
						extensionId = extensionId.replace("finx://", "");
						extensionRecord.setExtensionId(extensionId);
						extensionRecord.setExtensionTitle(content.getLinkTitleKey());
						Navigator.navigate("extensions.main", getContext(), extensionRecord);
					}
				} else {
					// Any other link opens in the core web view, titled with the localized title
					// key when one is set.
					final WebContent webContent = new WebContent();
					if (content.getLinkTitleKey() != null) {
						webContent.setTitle(LocalizedStrings.getString(content.getLinkTitleKey()));
					}
					webContent.setUrl(content.getLinkSource());
					webContent.setShowLinkNav(Boolean.valueOf(content.isShowLinkNav()));
					Navigator.navigate("core.webview", this.getContext(), webContent);
				}
			}
		}
	}

	/**
	 * Web view client for plain HTML content; it only forwards page starts to the base client.
	 */
	class ContentWebViewClient extends BaseWebViewClient {

		@Override
		public void onPageStarted(WebView view, final String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			view.loadUrl(url);
			return false;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
			view.loadUrl(request.getUrl().toString());

			return true;
		}
	}

}
