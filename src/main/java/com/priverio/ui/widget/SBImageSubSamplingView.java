package com.priverio.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.priverio.ui.widget.bigimage.FileSystemSkiaImageDecoder;

import java.io.File;

/**
 * A zoomable view of a big image kept in the SDK's (encrypted) file system, decoded through
 * {@link FileSystemSkiaImageDecoder}.
 */
public class SBImageSubSamplingView extends SubsamplingScaleImageView {

    public SBImageSubSamplingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBitmapDecoderClass(FileSystemSkiaImageDecoder.class);
    }

    /** Shows the image of that file, or nothing for a null path. */
    public void setImagePath(String path) {
        if (path == null) {
            recycle();
        } else {
            setImage(ImageSource.uri(Uri.fromFile(new File(path))).tilingDisabled());
        }
    }
}
