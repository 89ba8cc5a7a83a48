/*
 * Defines the analytics events for the two folder deletion choices, deleting the folder with its
 * contents or the folder alone, under the feature "folder-delete", with domain names built by
 * DomainNameBuilder.
 */
package com.priverio.ui.tracker.events;

import androidx.annotation.NonNull;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum FolderDeleteEvents implements AnalyticsEvent {
   FOLDER_AND_CONTENT("folder-and-contents"),
   FOLDER_ONLY("folder-only");

   private final String FEATURE;
   @NonNull
   private final String event;

   private FolderDeleteEvents(String event) {
      this.event = event;
      this.FEATURE = "folder-delete";
   }

   /**
    * Returns the same string as getEventName.
    */
   @NonNull
   public final String getEvent() {
      return this.event;
   }

   @Override
   @NonNull
   public String getDomainName() {
      String domainName = (new DomainNameBuilder((AnalyticsEvent)this)).build();
      return domainName;
   }

   @Override
   @NonNull
   public String getFeature() {
      return this.FEATURE;
   }

   @Override
   @NonNull
   public String getEventName() {
      return this.event;
   }
}
