/*
 * Defines the analytics events for the export dialog's OK and cancel buttons, under the feature
 * "export-dialog", with each domain name built from the event by DomainNameBuilder.
 */
package com.priverio.ui.tracker.events;

import androidx.annotation.NonNull;

import com.priverio.core.analytic.AnalyticsEvent;
import com.priverio.core.analytic.DomainNameBuilder;

public enum ExportDialogEvent implements AnalyticsEvent {
   OK("ok-button"),
   CANCEL("cancel-button");

   private final String FEATURE;
   @NonNull
   private final String event;

   private ExportDialogEvent(String event) {
      this.event = event;
      this.FEATURE = "export-dialog";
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
