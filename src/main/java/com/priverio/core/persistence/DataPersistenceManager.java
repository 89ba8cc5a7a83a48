package com.priverio.core.persistence;

/**
 * A local store of receipt rows: attached before use, released after, and emptied of the
 * user's rows by purgeRows.
 */
public interface DataPersistenceManager {
    void attachManager();

    void releaseManager();

    int purgeRows();
}
