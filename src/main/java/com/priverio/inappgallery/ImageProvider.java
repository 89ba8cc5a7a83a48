package com.priverio.inappgallery;

import android.content.Context;

import java.util.List;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 1, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0016\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u00072\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\t"}, d2 = {"Lcom/priverio/inappgallery/ImageProvider;", "", "getImageCount", "", "context", "Landroid/content/Context;", "retrieveImageURIs", "", "", "sensibill-in-app-gallery_release"})
public interface ImageProvider {
    @NotNull
    List<String> retrieveImageURIs(@NotNull Context context);

    int getImageCount(@NotNull Context context);
}
