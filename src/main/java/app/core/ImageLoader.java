/*
 * Loads images from URLs into ImageViews through ImageProvider, with both cache policies applied
 * to every request. Each load variant funnels into loadResizedWithListener. There, a width or
 * height of 0 means no resize and a null listener means none is attached. cancel clears the
 * request for a view.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

/**
 * Convenience class for loading images from URLs into image views without caching them.
 */
public class ImageLoader {

	private static ImageLoader instance;
	
	private ImageLoader() {
		// Intentionally blank.
	}
	
	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		
		return instance;
	}
	
	public void cancel(Context context, ImageView target) {
		ImageProvider.with(context).clear(target);
	}
	
	public void load(Context context, String url, ImageView target) {
		loadResized(context, url, target, 0, 0);
	}

	public void loadResized(Context context, String url, ImageView target, int width, int height) {
		loadResizedWithListener(context, url, target, width, height, null);
	}

	public void loadWithListener(Context context, String url, ImageView target, ImageListener listener) {
		loadResizedWithListener(context, url, target, 0, 0, listener);
	}

	public void loadResizedWithListener(Context context, String url, ImageView target, int width, int height, ImageListener listener) {
		ImageRequest imageRequest = ImageProvider.with(context)
				.load(url)
				.applyCachePolicy(CachePolicy.NO_CACHE)
				.applyCachePolicy(CachePolicy.NO_STORE);

		// Both sizes must be positive; for example, 200 by 0 loads at the image's natural size.
		if (width > 0 && height > 0) {
			imageRequest.resize(width, height);
		}

		if (listener != null) {
			imageRequest.listener(listener);
		}

		// into() starts the request, so resize and listener must be set before this call.
		imageRequest.into(target);
	}
}
