package app.core;

import com.squareup.picasso.Callback;

/**
 * Hears that an image loaded or failed to load.
 */
public interface ImageListener extends Callback {
}
