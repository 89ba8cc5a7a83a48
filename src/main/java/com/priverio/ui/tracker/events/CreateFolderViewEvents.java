/*
 * Defines the single analytics event of the create-folder view, SAVE, named "save" under the
 * feature "create-folder", with its domain name built from the event by DomainNameBuilder.
 */
package com.priverio.ui.tracker.events;

import androidx.annotation.NonNull;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum CreateFolderViewEvents implements AnalyticsEvent {
   SAVE("save");

   private final String FEATURE;
   @NonNull
   private final String event;

   private CreateFolderViewEvents(String event) {
      this.event = event;
      this.FEATURE = "create-folder";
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
