/*
 * Holds the state of an image dialog: a transform, thumbnail and full-size bitmaps, and ready and
 * cached flags. All of these are plain getters and setters, and nothing checks that the values
 * agree with one another.
 */
package app.core;

import android.graphics.Bitmap;

public class ImageDialogParams extends BaseDataModel
{
    private ImageTransform transform;
    private Bitmap thumbnail;
    private Bitmap image;
    /**
     * Both flags default to false until set.
     */
    private boolean ready;
    private boolean cached;


    public ImageTransform getTransform() {
        return transform;
    }

    public void setTransform(ImageTransform transform) {
        this.transform = transform;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
