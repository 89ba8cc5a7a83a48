/*
 * Interface for getting, setting and removing string values under non-null string keys.
 */
package com.priverio.encryptor;

import androidx.annotation.NonNull;

public interface StringStore {
    String get(@NonNull String key);
    void set(@NonNull String key, @NonNull String value);
    boolean remove(@NonNull String key);
}
