package com.priverio.inappgallery;

import android.widget.ImageView;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 1, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J(\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\tH&\u00a8\u0006\u000b"}, d2 = {"Lcom/priverio/inappgallery/SelectionResultListener;", "", "handleSelection", "", "position", "", "uri", "", "tickMark", "Landroid/widget/ImageView;", "imageView", "sensibill-in-app-gallery_release"})
public interface SelectionResultListener {
    void handleSelection(int position, @NotNull String uri, @NotNull ImageView tickMark, @NotNull ImageView imageView);
}
