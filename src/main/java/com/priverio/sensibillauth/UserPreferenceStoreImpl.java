/*
 * Stores a serialized user object in a string key-value store, keyed by its access ID, and
 * separately records which access ID is current under one fixed key. saveCacheUser serializes
 * through the serialization helper and writes only non-blank output. getCacheUser reads that entry
 * back and deserializes it. Blank IDs, blank stored values and values that do not deserialize to a
 * SensibillUser give a logged warning or a null result rather than an exception.
 */
package com.priverio.sensibillauth;

import com.priverio.encryptor.StringStore;

import java.io.Serializable;

import app.core.ExceptionLogger;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;

public final class UserPreferenceStoreImpl implements UserPreferencesStore {
   private StringStore sharedPreferencesStore;
   private SerializablePreference preferencesHelper;
   /**
    * Fixed store key for the current access ID, kept apart from the per-user entries, which use
    * the access ID itself as the key.
    */
   private final String SENSIBILL_CURRENT_USER_ACCESS_ID;

   public UserPreferenceStoreImpl(@NotNull StringStore sharedPreferencesStore, @NotNull SerializablePreference preferencesHelper) {
      this.sharedPreferencesStore = sharedPreferencesStore;
      this.preferencesHelper = preferencesHelper;
      this.SENSIBILL_CURRENT_USER_ACCESS_ID = "SENSIBILL_CURRENT_USER_ACCESS_ID";
   }

   @Override
   public void saveCacheUser(@NotNull SensibillUser sensibillUser, @NotNull String accessID) {
      String serializedValue = this.preferencesHelper.serialize((Serializable)sensibillUser);
      CharSequence sequence = serializedValue;
      boolean isBlankValue;
      // Null or whitespace-only output, such as "  ", counts as blank and is not written.
      if (sequence != null && !StringsKt.isBlank(sequence)) {
         isBlankValue = false;
      } else {
         isBlankValue = true;
      }

      if (!isBlankValue) {
         this.sharedPreferencesStore.set(accessID, serializedValue);
      } else {
         ExceptionLogger.warn("Could not serialize Sensibill User", new Object[0]);
      }

   }

   @Override
   public void saveCurrentUserAccessID(@NotNull String accessID) {
      this.sharedPreferencesStore.set(this.SENSIBILL_CURRENT_USER_ACCESS_ID, accessID);
   }

   @Override
   public void deleteUserAccessID() {
      this.sharedPreferencesStore.remove(this.SENSIBILL_CURRENT_USER_ACCESS_ID);
   }

   @Override
   @Nullable
   public SensibillUser getCacheUser(@NotNull String accessID) {
      SensibillUser user;
      // A blank ID is rejected before any store read.
      if (!StringsKt.isBlank(accessID)) {
         String cachedValue = this.sharedPreferencesStore.get(accessID);
         CharSequence sequence = cachedValue;
         boolean isBlankValue;
         if (sequence != null && !StringsKt.isBlank(sequence)) {
            isBlankValue = false;
         } else {
            isBlankValue = true;
         }

         if (!isBlankValue) {
            Object deserialized = this.preferencesHelper.deserialize(cachedValue.toString());
            // Any other type, including a null result, becomes null here, so the cast below cannot
            // throw ClassCastException.
            if (!(deserialized instanceof SensibillUser)) {
               deserialized = null;
            }

            user = (SensibillUser)deserialized;
         } else {
            ExceptionLogger.warn("Unable to retrieve a valid cached user", new Object[0]);
            user = null;
         }
      } else {
         ExceptionLogger.warn("Passed a blank Access ID. Unable to retrieve a cached user", new Object[0]);
         user = null;
      }

      return user;
   }

   @Override
   @Nullable
   public String getCurrentUserAccessID() {
      String accessID = this.sharedPreferencesStore.get(this.SENSIBILL_CURRENT_USER_ACCESS_ID);
      CharSequence sequence = accessID;
      // A stored but blank ID is reported as absent.
      return sequence == null || StringsKt.isBlank(sequence) ? null : accessID;
   }

   @Override
   public void deleteCachedUser(@NotNull String accessID) {
      // Only non-blank IDs remove an entry; a blank one just logs.
      if (!StringsKt.isBlank(accessID)) {
         this.sharedPreferencesStore.remove(accessID);
      } else {
         ExceptionLogger.warn("Cannot use blank or null Access ID to delete cached user", new Object[0]);
      }

   }
}
