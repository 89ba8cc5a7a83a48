/*
 * Runs startup registration when Android creates this content provider, which happens as the app
 * process starts and before Application.onCreate. LifecycleRegistrar is registered first and
 * ProcessLifecycleOwner is initialised second, both with the provider's context. It serves no
 * data: every query, insert, update, delete and type call returns an empty answer.
 */
package app.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AppInitProvider extends ContentProvider
{

    @Override
    public boolean onCreate()
    {
        LifecycleRegistrar.register(getContext());
        ProcessLifecycleOwner.init(getContext());
        // Returning true tells the framework the provider loaded successfully.
        return true;
    }

    /**
     * Zero affected rows from delete and update, and null from getType, insert and query, let
     * callers see an empty provider rather than an error.
     */
    @Override
    public int delete(@NonNull final Uri uri, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull final Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull final Uri uri, final ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
