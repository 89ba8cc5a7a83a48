package com.priverio.sensibillauth;

/**
 * The signed-in receipt users kept on the device: each user cached under its access id, and the
 * access id of the current one.
 */
public interface UserPreferencesStore {
    void saveCacheUser(SensibillUser sensibillUser, String accessID);

    void saveCurrentUserAccessID(String accessID);

    void deleteUserAccessID();

    SensibillUser getCacheUser(String accessID);

    String getCurrentUserAccessID();

    void deleteCachedUser(String accessID);
}
