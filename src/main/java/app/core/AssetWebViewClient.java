/*
 * Serves WebView requests whose URL starts with a configured prefix from the APK assets, and
 * passes every other URL to the Cordova system client. resolveAssetResponse strips the prefix,
 * picks a MIME type from the file extension and opens the stream through an AssetLoader. The
 * default loader finds a class by reflection and calls a static method on it. The response
 * encoding name comes from decodeKey, which rebuilds a five-character string from keyBytes.
 */
package app.core;

import android.content.res.AssetManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * Serves requests whose URL starts with the given prefix from the APK assets.
 */
public class AssetWebViewClient extends SystemWebViewClient {
	/**
	 * Read only by decodeKey, which uses the entries at indices 4 through 7.
	 */
	private static final byte[] keyBytes = { 118, 10, -120, 48, -6, 7, 18, -18, };
	private AssetLoader streamOpener;
	private AssetManager assets;
	private String urlPrefix;

	public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assets, String urlPrefix, AssetLoader streamOpener) {
		super(engine);
		this.assets = assets;
		this.urlPrefix = urlPrefix;
		this.streamOpener = streamOpener;
	}

	public AssetWebViewClient(SystemWebViewEngine engine, AssetManager assets, String urlPrefix) {
		// Without an explicit loader, assets are opened through ReflectiveAssetOpener.
		this(engine, assets, urlPrefix, /* streamOpener */ new ReflectiveAssetOpener());
	}

	static final class ReflectiveAssetOpener implements AssetLoader {
		private ReflectiveAssetOpener() { }

		@Override
		public final InputStream openStream(AssetManager manager, String path) throws IOException {
			try {
				Class<?> assetHandler = (Class<?>) ReflectionHelper.resolveClass(3, (char)0, 0);
				return (InputStream) assetHandler.getMethod("\u02ca", AssetManager.class, String.class).invoke(null, manager, path);
			} catch (Throwable t) {
				// A reflective invocation wraps the method's own exception, so the cause, such as
				// an IOException, is rethrown in place of the wrapper.
				Throwable cause = t.getCause();
				if (cause != null)
					throw sneakyThrow(cause);
				throw sneakyThrow(t);
			}
		}

		// Rethrows any throwable without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	public WebResourceResponse resolveAssetResponse(WebView view, String url) {
		WebResourceResponse response = null;

		if (url.startsWith(urlPrefix)) {
			MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
			// Example: with prefix "a/" and url "a/css/site.css", the path is "css/site.css" and
			// "css" gives the MIME type. A path with no dot gets a null content type.
			String relativeFilePath = url.substring(urlPrefix.length());
			String contentType = relativeFilePath.lastIndexOf('.') >= 0
					? mimeTypeMap.getMimeTypeFromExtension(relativeFilePath.substring(relativeFilePath.lastIndexOf('.') + 1))
					: null;

			try {
				InputStream stream = streamOpener.openStream(assets, /* filename */ relativeFilePath);
				// If the opener throws an IOException, the result stays null.
				response = new WebResourceResponse(contentType, decodeKey().intern(), stream);
			} catch (IOException ignore) { /* response stays null */ }

		} else {
			// URLs without the prefix use the Cordova client's own interception.
			response = super.shouldInterceptRequest(view, url);
		}

		return response;
	}

	private static int slotIndex = 1;
	private static int slotOffset = 0;

	// Decodes the response encoding name from keyBytes
	private static String decodeKey() {
		int i = slotOffset;
		int key = 85;
		byte[] e = AssetWebViewClient.keyBytes;
		byte[] f = new byte[5];
		// slotIndex and slotOffset change on each call but do not affect the returned string.
		slotIndex = (i + key) % 128;
		int k = 4;
		int g = -1;
		// Writes five bytes. After each write, key drops by the next keyBytes entry plus 7.
		// String(byte[], int) then uses 0 as the high byte of each char.
		while(true) {
			g += 1;
			f[g] = (byte)key;
			if (g == 4) {
				break;
			}
			key -= e[k];
			k++;
			key -= 7;
		}
		String r = new String(f, 0);
		slotOffset = (slotIndex + 39) % 128;
		return r;
	}
}
