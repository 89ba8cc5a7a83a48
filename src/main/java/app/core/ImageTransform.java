package app.core;

import com.squareup.picasso.Transformation;

/**
 * A change made to an image before it is shown, as Picasso applies it.
 */
public interface ImageTransform extends Transformation {
}
