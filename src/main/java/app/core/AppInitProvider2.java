package app.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * A dummy provider used to get the context object necessary for initialization.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AppInitProvider2 extends ContentProvider {

    /**
     * Initializes the AppInitializer class when the provider is created.
     *
     * @return Returns {@code true}
     */
    @Override
    public boolean onCreate() {
        // The platform creates content providers at process start, before Application.onCreate.
        // This gives initialization a context without any caller code, and returning true marks
        // the provider as loaded.
        WorkManager.initialize(getContext(), new Configuration.Builder().build());
        return true;
    }

    /**
     * This method is not implemented.
     *
     * @return Returns {@code null}
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // The provider exposes no data. Every data method returns null or 0 and ignores its
        // arguments.
        return null;
    }

    /**
     * This method is not implemented.
     *
     * @return Returns {@code null}
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    /**
     * This method is not implemented.
     *
     * @return Returns {@code null}
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    /**
     * This method is not implemented.
     *
     * @return Returns 0
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * This method is not implemented.
     *
     * @return Returns 0
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
