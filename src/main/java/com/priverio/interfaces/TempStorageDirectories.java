package com.priverio.interfaces;

import java.io.File;

/**
 * Supplies three separate directories for storage, temporary files and files exposed outside the
 * app.
 */
public interface TempStorageDirectories {

    /**
     * Get the storage directory.
     *
     * @return {@link File}
     */
    File getStorageDirectory();

    /**
     * Get the temporary directory.
     *
     * @return {@link File}
     */
    File getTemporaryDirectory();

    /**
     * Get the exposed directory.
     *
     * @return {@link File}
     */
    File getExposedDirectory();
}
