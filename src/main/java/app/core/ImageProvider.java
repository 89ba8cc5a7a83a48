package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads images from URLs into image views, over Picasso.
 */
public final class ImageProvider {
    private final Picasso picasso;

    private ImageProvider(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageProvider with(Context context) {
        return new ImageProvider(Picasso.with(context));
    }

    public ImageRequest load(String url) {
        return new ImageRequest(picasso.load(url));
    }

    /**
     * Stops loading into target.
     */
    public void clear(ImageView target) {
        picasso.cancelRequest(target);
    }
}
