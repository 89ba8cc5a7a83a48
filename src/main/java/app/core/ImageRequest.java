package app.core;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * One image to load: how it is cached and sized, and who hears when it is done.
 */
public final class ImageRequest {
    private final RequestCreator creator;
    private ImageListener listener;

    ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    public ImageRequest applyCachePolicy(CachePolicy policy) {
        creator.memoryPolicy(policy.memoryPolicy);
        return this;
    }

    public ImageRequest resize(int width, int height) {
        creator.resize(width, height);
        return this;
    }

    public ImageRequest listener(ImageListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView target) {
        creator.into(target, listener);
    }
}
