package com.priverio.inappgallery;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 10}, bv = {1, 0, 2}, k = 1, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J \u0010\u0007\u001a\u0012\u0012\u0004\u0012\u00020\t0\bj\b\u0012\u0004\u0012\u00020\t`\n2\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u000b"}, d2 = {"Lcom/priverio/inappgallery/MediaStoreImageProvider;", "Lcom/priverio/inappgallery/ImageProvider;", "()V", "getImageCount", "", "context", "Landroid/content/Context;", "retrieveImageURIs", "Ljava/util/ArrayList;", "", "Lkotlin/collections/ArrayList;", "sensibill-in-app-gallery_release"})
public final class MediaStoreImageProvider implements ImageProvider {
    @Override
    @NotNull
    public ArrayList<String> retrieveImageURIs(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Uri imageURI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor extGallery = MediaStore.Images.Media.query(context.getContentResolver(), imageURI, (String[])null, (String)null, "datetaken DESC");
        MergeCursor cursor = new MergeCursor(new Cursor[]{extGallery});
        ArrayList<String> galleryImgUrls = new ArrayList<>();
        int dataColumnIndex = cursor.getColumnIndex("_data");

        while(cursor.moveToNext()) {
            String path = cursor.getString(dataColumnIndex);
            galleryImgUrls.add(path);
        }

        cursor.close();
        return galleryImgUrls;
    }

    @Override
    public int getImageCount(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        ArrayList<Integer> result = new ArrayList<>();
        Uri imgURI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor extGallery = MediaStore.Images.Media.query(context.getContentResolver(), imgURI, (String[])null);
        MergeCursor cursor = new MergeCursor(new Cursor[]{extGallery});

        while(cursor.moveToNext()) {
            result.add(0);
        }

        cursor.close();
        return result.size();
    }
}
