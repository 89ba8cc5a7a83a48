package com.priverio.core.image;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads an image from its address into a view, through the served Picasso.
 */
public class ImageRetriever {

    private final Context context;

    public ImageRetriever(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Loads the image; fit scales it to the view, centerInside keeps all of it in view. */
    public void loadImage(String url, ImageView imageView, boolean fit, boolean centerInside) {
        RequestCreator request = Picasso.with(context).load(url);
        if (fit) {
            request.fit();
            if (centerInside) {
                request.centerInside();
            }
        }
        request.into(imageView);
    }
}
